// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.internal;

import com.valmeto.imf.icore.IEnumerationLiteral;

public interface IEnumerationInternal {
	void setDefaultLiteral(IEnumerationLiteral defaultLiteral);
}
