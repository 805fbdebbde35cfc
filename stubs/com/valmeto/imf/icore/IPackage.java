// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

import java.util.List;

public interface IPackage {
	String getName();

	String getQualifiedName();

	List<IType> getTypes();

	IFactory getFactory();
}
