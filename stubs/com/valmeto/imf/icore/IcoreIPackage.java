// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IcoreIPackageImpl;

public interface IcoreIPackage extends IPackage {
	IcoreIPackage I_INSTANCE = new IcoreIPackageImpl();
}
