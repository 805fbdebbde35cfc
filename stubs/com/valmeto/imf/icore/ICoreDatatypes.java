// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

/**
 * The datatypes of the core package, in the order IcoreIPackageImpl creates them.
 */
public interface ICoreDatatypes {
	IDatatype I_INTEGER = (IDatatype) IcoreIPackage.I_INSTANCE.getTypes().get(0);
	IDatatype I_STRING = (IDatatype) IcoreIPackage.I_INSTANCE.getTypes().get(1);
	IDatatype I_BLOB = (IDatatype) IcoreIPackage.I_INSTANCE.getTypes().get(2);
}
