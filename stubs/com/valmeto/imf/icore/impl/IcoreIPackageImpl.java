// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IcoreIPackage;

/**
 * The core package: it holds the datatypes integer, string and blob, with type ids 0 to 2.
 */
public final class IcoreIPackageImpl extends IPackageImpl implements IcoreIPackage {
	public IcoreIPackageImpl() {
		super(null);
		setName("icore");
		createIDatatype(0, "integer");
		createIDatatype(1, "string");
		createIDatatype(2, "blob");
	}

	public String getQualifiedName() {
		return "com.valmeto.imf.icore";
	}

	/**
	 * The core package creates no objects of its own.
	 */
	public IFactory getFactory() {
		return null;
	}
}
