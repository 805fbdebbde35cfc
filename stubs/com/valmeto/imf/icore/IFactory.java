// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

public interface IFactory {
	<T> T create(IClass iClass);

	<T> T createProxy(IClass iClass, IIdentity identity);

	Object datatypeFromString(IDatatype iDataType, String initialValue);

	String datatypeToString(IDatatype iDataType, Object value);

	IPackage getPackage();
}
