// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

import java.util.List;

public interface IClass extends IType {
	String getQualifiedName();

	List<IProperty> getAllProperties(boolean inherited);

	boolean containsIProperty(IProperty iProperty);

	boolean isAbstract();

	boolean isIdentifiableClass();

	boolean isPrimitive();

	boolean isAnnotationClass();
}
