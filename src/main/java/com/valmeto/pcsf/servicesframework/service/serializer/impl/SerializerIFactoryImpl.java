package com.valmeto.pcsf.servicesframework.service.serializer.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IDatatype;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.imf.icore.exception.InstantiationException;
import com.valmeto.imf.icore.impl.IFactoryImpl;
import com.valmeto.imf.icore.internal.IDatatypeInternal;
import com.valmeto.imf.icore.internal.ITypeInternal;
import com.valmeto.pcsf.servicesframework.service.serializer.CallbackHandlerId;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamId;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamMode;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIFactory;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerObjectContainer;

/**
 * Factory for the serializer package. It creates plain objects and proxies keyed by type id, and
 * converts PipedStreamMode values to and from strings.
 */
public class SerializerIFactoryImpl extends IFactoryImpl implements SerializerIFactory {

	/**
	 * Represents the UID for serialization.
	 */
	private static final long serialVersionUID = 4604702956989340116L;

	/**
	 * The overloaded method to create model element in the respective package as described by the element.
	 * 
	 * @param iClass
	 *            Element for which the corresponding model element has to be created
	 * @return The newly created model element.
	 */
	@SuppressWarnings("unchecked")
	public <T> T create(final IClass iClass) {

		// Membership is checked first, so the cast to ITypeInternal and the id switch only see
		// types of this package.
		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(),
					this.getPackage().getName());
		}

		// Type ids 0 to 2 are the classes of this package. Id 3 is the PipedStreamMode datatype
		// and falls to the default here.
		switch (((ITypeInternal) iClass).getTypeId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID:
			return (T) createCallbackHandlerId();
		case SerializerIPackageImpl.PIPED_STREAM_ID:
			return (T) createPipedStreamId();
		case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER:
			return (T) createSerializerObjectContainer();
		default:
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T createProxy(final IClass iClass, final IIdentity identity) {

		if (!getPackage().getTypes().contains(iClass)) {
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_DOESNOT_BELONG_TO_PACKAGE_package, iClass.getName(),
					this.getPackage().getName());
		}

		// Only identifiable, concrete, non-primitive, non-annotation classes get proxies, and each
		// check names its reason in the exception.
		if (!iClass.isIdentifiableClass()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "non-externally referable");
		}

		if (iClass.isAbstract()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "abstract");
		}

		if (iClass.isPrimitive()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "primitive");
		}

		if (iClass.isAnnotationClass()) {
			throw new InstantiationException(ImfMsg.PROXY_OBJECT_CANNOT_BE_CREATED_FOR_class_CLASS, "annotation");
		}

		// The identity is checked last, so a class that cannot have proxies is reported even when
		// the identity is also null.
		if (identity == null) {
			throw new IllegalArgumentException(ImfMsg.NULL_IDENTITY_FOR_PROXY_OBJECT, new Object[] {});
		}

		switch (((ITypeInternal) iClass).getTypeId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID:
			return (T) createCallbackHandlerIdProxy(identity);
		case SerializerIPackageImpl.PIPED_STREAM_ID:
			return (T) createPipedStreamIdProxy(identity);
		case SerializerIPackageImpl.SERIALIZER_OBJECT_CONTAINER:
			return (T) createSerializerObjectContainerProxy(identity);
		default:
			throw new IllegalArgumentException(ImfMsg.THE_CLASS_type_IS_NOT_A_VALID_CLASSIFIER, iClass.getName());
		}
	}

	public Object datatypeFromString(final IDatatype iDataType, final String initialValue) {

		// Only type id 3, the PipedStreamMode enumeration, has a string form, and any other
		// datatype throws.
		switch (((ITypeInternal) iDataType).getTypeId()) {
		case SerializerIPackageImpl.PIPED_STREAM_MODE: {
			// Enum.valueOf matches the constant name exactly, in the form datatypeToString writes
			// with name().
			final Object result = PipedStreamMode.valueOf(initialValue);
			if (result == null) {
				throw new IllegalArgumentException(ImfMsg.THE_VALUE_initialvalue_IS_NOT_A_VALID_ENUMERATOR_OF_type, initialValue,
						iDataType.getName());
			}
			return result;
		}
		default:
			throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDataType.getName());
		}
	}

	public String datatypeToString(final IDatatype iDataType, final Object value) {

		switch (((IDatatypeInternal) iDataType).getTypeId()) {
		case SerializerIPackageImpl.PIPED_STREAM_MODE:
			// Null maps to null. Any other value maps to its enum constant name, which
			// datatypeFromString reads back.
			return (value == null) ? null : ((PipedStreamMode) value).name();
		default:
			throw new IllegalArgumentException(ImfMsg.THE_DATATYPE_type_IS_NOT_A_VALID_CLASSIFIER, iDataType.getName());
		}
	}

	/**
	 * Creates new object of class <code>CallbackHandlerId</code> in the package as described in <code>getPackage()</code>.
	 * 
	 * @return The reference to the newly created {@link CallbackHandlerId}.
	 */
	@Override
	public CallbackHandlerId createCallbackHandlerId() {

		return new CallbackHandlerIdImpl();
	}

	private CallbackHandlerId createCallbackHandlerIdProxy(final IIdentity identity) {

		return new CallbackHandlerIdImpl(identity);
	}

	/**
	 * Creates new object of class <code>PipedStreamId</code> in the package as described in <code>getPackage()</code>.
	 * 
	 * @return The reference to the newly created {@link PipedStreamId}.
	 */
	@Override
	public PipedStreamId createPipedStreamId() {

		return new PipedStreamIdImpl();
	}

	private PipedStreamId createPipedStreamIdProxy(final IIdentity identity) {

		// The proxy carries the given identity and throws on property access until it is
		// resolved.
		return new PipedStreamIdImpl(identity);
	}

	/**
	 * Creates new object of class <code>SerializerObjectContainer</code> in the package as described in <code>getPackage()</code>.
	 * 
	 * @return The reference to the newly created {@link SerializerObjectContainer}.
	 */
	@Override
	public SerializerObjectContainer createSerializerObjectContainer() {

		return new SerializerObjectContainerImpl();
	}

	private SerializerObjectContainer createSerializerObjectContainerProxy(final IIdentity identity) {

		return new SerializerObjectContainerImpl(identity);
	}

	/**
	 * Retrieves the package in which this factory can create model elements.
	 * 
	 * @return The reference to the instance of {@link IPackage}.
	 */
	public IPackage getPackage() {

		// Fixed to the package singleton, so create and createProxy accept only the types of this
		// package.
		return SerializerIPackage.I_INSTANCE;
	}
}
