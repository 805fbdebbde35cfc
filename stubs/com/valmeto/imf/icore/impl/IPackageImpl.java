// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IEnumerationLiteral;
import com.valmeto.imf.icore.IFactory;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.IType;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.IEnumerationInternal;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;

import java.util.ArrayList;
import java.util.List;

/**
 * The base of the generated packages: it builds the metadata of their classes, properties and
 * enumerations.
 */
public abstract class IPackageImpl implements IPackage {
	protected static final boolean IS_FIRST_CLASS = true;
	protected static final boolean IS_EXTERNAL = true;
	protected static final int IS_NO = 0;
	protected static final int IS_NOT_REFERABLE = 0;
	protected static final int IS_FINALREDEFINE = 0;
	protected static final Object DEFAULT_PROPERTY_VALUE = null;

	private final List<IType> types = new ArrayList<>();

	private String name;

	/**
	 * The generated package answers getFactory itself, so the factory is not kept here.
	 */
	protected IPackageImpl(IFactory factory) {
	}

	public String getName() {
		return name;
	}

	public List<IType> getTypes() {
		return types;
	}

	protected void setName(String name) {
		this.name = name;
	}

	protected void setVersion(String version) {
	}

	protected void setNsPrefix(String nsPrefix) {
	}

	protected void setComment(String comment) {
	}

	protected void iSetIdentity(String identity) {
	}

	protected void setFactory(IFactory factory) {
	}

	protected IClass createIClass(int typeId) {
		return addType(new ClassImpl(typeId));
	}

	protected IEnumeration createIEnumeration(int typeId) {
		return addType(new EnumerationImpl(typeId));
	}

	protected IDatatype createIDatatype(int typeId, String name) {
		final DatatypeImpl iDatatype = addType(new DatatypeImpl(typeId));
		iDatatype.name = name;
		return iDatatype;
	}

	private <T extends IType> T addType(T type) {
		types.add(type);
		return type;
	}

	protected void createIProperty(IClass iClass, int propertyId) {
		((ClassImpl) iClass).properties.add(new PropertyImpl(propertyId));
	}

	protected void initIClass(IClass iClass, String name, boolean isAbstract, boolean isFirstClass, boolean isExternal,
			boolean isPrimitive, boolean isAnnotationClass, String comment, boolean flag1, boolean flag2, boolean flag3) {
		final ClassImpl classImpl = (ClassImpl) iClass;
		classImpl.name = name;
		classImpl.isAbstract = isAbstract;
		classImpl.isIdentifiable = isExternal;
		classImpl.isPrimitive = isPrimitive;
		classImpl.isAnnotationClass = isAnnotationClass;
	}

	protected void initIProperty(IProperty iProperty, IDatatype type, String name, Object defaultValue, int lowerBound,
			int upperBound, Object opposite, boolean flag1, int containment, int referable, boolean flag2, boolean flag3,
			String comment, int redefine, String text, boolean flag4, boolean flag5, boolean flag6, boolean flag7,
			boolean flag8, boolean flag9, Object extra) {
		((PropertyImpl) iProperty).name = name;
	}

	protected void initIEnumeration(IEnumeration iEnumeration, String name, String comment) {
		((EnumerationImpl) iEnumeration).name = name;
	}

	protected IEnumerationLiteral addIEnumerationLiteral(IEnumeration iEnumeration, String name, int value, String comment) {
		return new IEnumerationLiteral() {
		};
	}

	private class TypeImpl implements ITypeInternal {
		private final int typeId;

		String name;

		TypeImpl(int typeId) {
			this.typeId = typeId;
		}

		public int getTypeId() {
			return typeId;
		}

		public String getName() {
			return name;
		}

		public String getQualifiedName() {
			return IPackageImpl.this.getQualifiedName() + '.' + name;
		}

		@Override
		public String toString() {
			return getQualifiedName();
		}
	}

	private final class ClassImpl extends TypeImpl implements IClass {
		final List<IProperty> properties = new ArrayList<>();

		boolean isAbstract;

		boolean isIdentifiable;

		boolean isPrimitive;

		boolean isAnnotationClass;

		ClassImpl(int typeId) {
			super(typeId);
		}

		public List<IProperty> getAllProperties(boolean inherited) {
			return properties;
		}

		public boolean containsIProperty(IProperty iProperty) {
			return properties.contains(iProperty);
		}

		public boolean isAbstract() {
			return isAbstract;
		}

		public boolean isIdentifiableClass() {
			return isIdentifiable;
		}

		public boolean isPrimitive() {
			return isPrimitive;
		}

		public boolean isAnnotationClass() {
			return isAnnotationClass;
		}
	}

	private class DatatypeImpl extends TypeImpl implements IDatatype, IDatatypeInternal {
		DatatypeImpl(int typeId) {
			super(typeId);
		}
	}

	private final class EnumerationImpl extends DatatypeImpl implements IEnumeration, IEnumerationInternal {
		EnumerationImpl(int typeId) {
			super(typeId);
		}

		public void setDefaultLiteral(IEnumerationLiteral defaultLiteral) {
		}
	}

	private static final class PropertyImpl implements IProperty, IPropertyInternal {
		private final int propertyId;

		String name;

		PropertyImpl(int propertyId) {
			this.propertyId = propertyId;
		}

		public int getPropertyId() {
			return propertyId;
		}

		public String getName() {
			return name;
		}
	}
}
