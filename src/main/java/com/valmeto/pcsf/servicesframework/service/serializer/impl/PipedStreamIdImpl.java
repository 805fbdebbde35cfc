package com.valmeto.pcsf.servicesframework.service.serializer.impl;

import com.valmeto.core.exception.IllegalArgumentException;
import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamId;
import com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamMode;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;

/**
 * This class represents the implementation <code>com.valmeto.pcsf.servicesframework.service.serializer.impl.PipedStreamIdImpl</code>.
 */
public class PipedStreamIdImpl extends IObjectImpl implements PipedStreamId {

	/**
	 * Represents the UID for serialization.
	 */
	private static final long serialVersionUID = 3201772053314863312L;

	/**
	 * Represents the default value <code>PipedStreamMode.READ_MODE</code> for property <code>pipeMode</code>.
	 */
	protected static final PipedStreamMode PIPEMODE_IDEFAULT = PipedStreamMode.READ_MODE;

	/**
	 * Represents the property <code>pipeId</code>.
	 */
	protected int pipeId = 0;

	/**
	 * Represents the property <code>pipeMode</code>.
	 */
	protected PipedStreamMode pipeMode = PIPEMODE_IDEFAULT;

	/**
	 * Set by the proxy constructor. It stays null on objects built with the default constructor
	 * until iSetIdentity is called.
	 */
	protected IIdentity iIdentity;

	/**
	 * The default constructor for this class.
	 */
	public PipedStreamIdImpl() {
		super();
		assert iObjInfo != null;
		// Binds this object to the PipedStreamId class metadata, which iGet, iSet and iHasItems
		// consult to validate properties.
		iSetIClass(SerializerIPackage.I_INSTANCE.getPipedStreamIdIClass());
	}

	public PipedStreamIdImpl(IIdentity identity) {
		super();
		assert iObjInfo != null;
		// Marks the object as a proxy, so property accessors throw UnresolvedProxyException unless
		// resolution is under way or the callback resolves it.
		iIsProxy = true;
		iIdentity = identity;
		iSetIClass(SerializerIPackage.I_INSTANCE.getPipedStreamIdIClass());
	}

	/**
	 * The getter method for the property <code>pipeId</code>.
	 * 
	 * @return the property <code>pipeId</code>
	 */
	@Override
	public int getPipeId() {

		// An unresolved proxy throws unless it is being resolved or resolveProxyUsingCallback
		// succeeds. A non-proxy goes straight to the field.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return pipeId;
	}

	/**
	 * The setter method for the property <code>pipeId</code>.
	 * 
	 * @param pipeId
	 *            the new value for the property <code>pipeId</code>
	 */
	@Override
	public void setPipeId(final int pipeId) {
		// The proxy check runs first, so an unresolved proxy is resolved before its value is
		// compared with the new one.
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		if (this.pipeId == pipeId) {
			return;
		}
		final int oldVal = this.pipeId;
		this.pipeId = pipeId;
		// The listener hears only real changes, with the old and new values, and only while the
		// runtime reports it active.
		if (IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.PIPE_ID, oldVal, pipeId);
		}
	}

	/**
	 * The getter method for the property <code>pipeMode</code>.
	 * 
	 * @return the property <code>pipeMode</code>
	 */
	@Override
	public PipedStreamMode getPipeMode() {

		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return pipeMode;
	}

	/**
	 * The setter method for the property <code>pipeMode</code>.
	 * 
	 * @param pipeMode
	 *            the new value for the property <code>pipeMode</code>
	 */
	@Override
	public void setPipeMode(final PipedStreamMode pipeMode) {
		// The proxy check runs before the equality check, so even a call that changes nothing
		// throws on an unresolved proxy.
		if (IMFRuntime.getInstance().getIObjectInfo(this).isProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.OPERATION_NOT_PERMITTED_ON_PROXY_OBJECTS);
		}
		if (this.pipeMode == pipeMode) {
			return;
		}
		// Null is rejected only when it differs from the current value, so a null is accepted
		// without effect if the field already holds null through iInverseSet.
		if (pipeMode == null) {
			throw IllegalArgumentException.createNullArgumentException("pipeMode");
		}
		final PipedStreamMode oldVal = this.pipeMode;
		this.pipeMode = pipeMode;
		if (IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this, Properties.PIPE_MODE, oldVal, pipeMode);
		}
	}

	/**
	 * There is no proxy check here, so the identity stays readable on an unresolved proxy.
	 */
	public IIdentity iGetIdentity() {

		return iIdentity;
	}

	public void iSetIdentity(final IIdentity identity) {

		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// This runs only after the proxy check passes. iResetIdentity clears the identity without
		// these checks.
		performChecksBeforeSet();
		this.iIdentity = identity;
	}

	public void iResetIdentity() {

		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		this.iIdentity = null;
	}

	public IObjectInfo iGetIObjectInfo() {

		return iObjInfo;
	}

	/**
	 * Gets the value of the property as denoted by the parameter <code>iProperty</code>.
	 * 
	 * @param iProperty
	 *            the property whose value is to be retrieved
	 * @return the value of the property
	 * @throws IllegalArgumentException
	 *             If the passed property does not belong to this IClass or to one of its super IClasses
	 */
	public Object iGet(final IProperty iProperty) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			// Membership is checked before the cast to IPropertyInternal, so a property from
			// another class is rejected before its id is matched against this class's cases.
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}

		// Retrieves the value of the property
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		// Property ids 0 and 1 must match the indices used in initIProperties. A new property
		// needs a case here and in iGet, iSet and iInverseSet.
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID:
			return getPipeId();
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE:
			return getPipeMode();
		default:
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass());
		}
	}

	/**
	 * The encrypted flag is not read, so the result is the same as iGet(IProperty).
	 */
	public Object iGet(final IProperty iProperty, final boolean encrypted) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}

		// Retrieves the value of the property
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID:
			return getPipeId();
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE:
			return getPipeMode();
		default:
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass());
		}
	}

	public boolean iHasItems(final IProperty iProperty) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}
		if (iIsProxy() && !isResolvingProxy() && !resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}

		// Checks if the property being passed is of collection type
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		// This class has no collection properties, so every property that passes the checks above
		// ends here and throws.
		default:
			throw new IllegalArgumentException(ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
					iProperty.getName(), iGetIClass());
		}
	}

	/**
	 * Sets the value for the property as denoted by the parameter <code>iProperty</code>.
	 * 
	 * @param iProperty
	 *            the property whose value is to be set
	 * @param newValue
	 *            the new value to be set
	 * @throws IllegalArgumentException
	 *             If the passed property does not belong to this IClass or to one of its super IClasses
	 * @throws IllegalArgumentException
	 *             If an attempt is made to set a null value for a property which cannot be set to null
	 */
	public void iSet(final IProperty iProperty, final Object newValue) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}

		// Sets the value of the property
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID:
			// The null check comes before the cast because unboxing null into the int setter would
			// throw a NullPointerException. A value that is not an Integer throws a
			// ClassCastException.
			if (newValue != null) {
				setPipeId((Integer) newValue);
			} else {
				throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
						iProperty.getName(), iGetIClass());
			}
			break;
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE:
			// Null is passed through, and setPipeMode rejects it unless the field already holds
			// null.
			setPipeMode((PipedStreamMode) newValue);
			break;
		default:
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass());
		}
	}

	/**
	 * The encrypted flag is not read, so this behaves as iSet(IProperty, Object).
	 */
	public void iSet(final IProperty iProperty, final Object newValue, final boolean encrypted) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}

		// Sets the value of the property
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID:
			if (newValue != null) {
				setPipeId((Integer) newValue);
			} else {
				throw new IllegalArgumentException(ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
						iProperty.getName(), iGetIClass());
			}
			break;
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE:
			setPipeMode((PipedStreamMode) newValue);
			break;
		default:
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass());
		}
	}

	public void iInverseSet(final IProperty iProperty, final Object newValue) {

		// Verifies if the passed property belongs to this class or to one of its super classes
		if (!iGetIClass().containsIProperty(iProperty)) {
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass().getQualifiedName());
		}

		// Sets the value of the property
		switch (((IPropertyInternal) iProperty).getPropertyId()) {
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID:
			// Writes the fields directly, with no proxy check, no equality or null check and no
			// listener notification. A null pipeId fails on unboxing with a NullPointerException.
			pipeId = (Integer) newValue;
			break;
		case SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE:
			pipeMode = (PipedStreamMode) newValue;
			break;
		default:
			throw new IllegalArgumentException(ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class, iProperty.getName(),
					iGetIClass());
		}
	}

	/**
	 * The toString method of this class.
	 * 
	 * @return string representation of the object
	 */
	@Override
	public String toString() {

		// Calls no getter, so it does not trigger proxy resolution or throw on an unresolved
		// proxy.
		final StringBuilder sb = new StringBuilder();
		sb.append("com.valmeto.pcsf.servicesframework.service.serializer.PipedStreamId").append('[');
		sb.append(hashCode());
		sb.append(']');
		return sb.toString();
	}

	/**
	 * Initializes all the properties .
	 */
	public static void initIProperties() {

		// Initializing property pipeId
		// Index 0 must be pipeId and index 1 pipeMode, matching the switch cases in iGet, iSet and
		// iInverseSet. This must run before any setter notifies the listener, since the listener
		// is passed these constants.
		PipedStreamId.Properties.PIPE_ID = (IProperty) SerializerIPackage.I_INSTANCE.getPipedStreamIdIClass().getAllProperties(true)
				.get(SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_ID);

		// Initializing property pipeMode
		PipedStreamId.Properties.PIPE_MODE = (IProperty) SerializerIPackage.I_INSTANCE.getPipedStreamIdIClass().getAllProperties(true)
				.get(SerializerIPackageImpl.PIPED_STREAM_ID__PIPE_MODE);
	}
}
