// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IObjectImpl;

public interface IProxyResolver {
	/**
	 * Fills the proxy's values through its setters and answers whether it is resolved.
	 */
	boolean resolve(IObjectImpl proxy);
}
