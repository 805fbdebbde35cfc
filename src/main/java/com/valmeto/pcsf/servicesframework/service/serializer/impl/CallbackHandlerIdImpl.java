/*
 * Implements CallbackHandlerId as an IMF object that stores one int field. The field is exposed
 * both through typed accessors and through generic iGet, iSet and iInverseSet calls that dispatch
 * on the property id. An instance is either a plain object or a proxy built from an identity
 * alone. getHandlerId and setHandlerId first require a proxy to be resolved through
 * resolveProxyUsingCallback, and throw UnresolvedProxyException otherwise. Changes made through
 * setHandlerId, or through iSet, which delegates to it, are reported to the runtime's object
 * change listener when one is active.
 */
package com.valmeto.pcsf.servicesframework.service.serializer.impl;

import com.valmeto.imf.ImfMsg;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.imf.icore.internal.IPropertyInternal;
import com.valmeto.pcsf.servicesframework.service.serializer.CallbackHandlerId;
import com.valmeto.pcsf.servicesframework.service.serializer.SerializerIPackage;

/**
 * <p>
 * IMPLEMENTATION CLASS FOR CALLBACKHANDLERID Interface
 * </p>
 */
public class CallbackHandlerIdImpl extends IObjectImpl implements CallbackHandlerId {
	/**
	 * Starts at 0, so calling setHandlerId(0) on a new object hits the equality check and fires no
	 * change event.
	 */
	protected int handlerId = 0;

	public CallbackHandlerIdImpl() {
		assert iObjInfo != null;
		this.iSetIClass(SerializerIPackage.I_INSTANCE.getCallbackHandlerIdIClass());
	}

	/**
	 * Builds a proxy that knows only its identity; handlerId stays 0 until the proxy is resolved,
	 * and the accessors that check proxy state try to resolve it before use.
	 */
	public CallbackHandlerIdImpl(IIdentity identity) {
		assert iObjInfo != null;
		this.iIsProxy = true;
		this.iIdentity = identity;
		this.iSetIClass(SerializerIPackage.I_INSTANCE.getCallbackHandlerIdIClass());
	}

	/**
	 * Gets the value of the handlerId field.
	 */
	public int getHandlerId() {
		// The condition short-circuits: a non-proxy, or a proxy that is already being resolved,
		// reads the field directly; otherwise the callback must return true, or the getter throws.
		if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		return this.handlerId;
	}

	/**
	 * Sets the value of the handlerId field.
	 */
	public void setHandlerId(int handlerId) {
		// The proxy check runs first, so an unresolved proxy is resolved before its value is
		// compared with the new one.
		if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// An unchanged value returns here, so setting 5 when the field already holds 5 sends no
		// event.
		if (this.handlerId == handlerId) {
			return;
		}

		// The old value is kept so the listener receives both the previous and the new number, for
		// example 0 and 7.
		int oldVal = this.handlerId;
		this.handlerId = handlerId;
		// Reading CallbackHandlerId.Properties.HANDLER_ID below loads Properties on first use, and
		// its static block fills HANDLER_ID before the value is passed to the listener.
		if (IMFRuntime.getInstance().isListenerActive()) {
			IMFRuntime.getInstance().getObjectChangeListener().onPropertyChange(this,
					CallbackHandlerId.Properties.HANDLER_ID, oldVal, handlerId);
		}
	}

	public IObjectInfo iGetIObjectInfo() {
		return iObjInfo;
	}

	public IIdentity iGetIdentity() {
		return iIdentity;
	}

	public void iSetIdentity(IIdentity identity) {
		if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		performChecksBeforeSet();
		this.iIdentity = identity;
	}

	/**
	 * Unlike iSetIdentity, this clears the identity without calling performChecksBeforeSet.
	 */
	public void iResetIdentity() {
		if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		this.iIdentity = null;
	}

	/**
	 * Rejects properties the class does not declare, then returns the handler id boxed as an
	 * Integer through getHandlerId, so proxy resolution applies to generic reads too.
	 */
	public Object iGet(IProperty iProp) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}
        switch(((IPropertyInternal) iProp).getPropertyId()){
        case SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID:
            return this.getHandlerId();
        }
        throw new com.valmeto.core.exception.IllegalArgumentException(
				ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
						iProp.getName(), this.iGetIClass());
	}

	/**
	 * Dispatches exactly like iGet(IProperty) and returns the same boxed handler id.
	 */
	public Object iGet(IProperty iProp, boolean bDecrypt) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}
		switch (((IPropertyInternal) iProp).getPropertyId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID:
			return this.getHandlerId();
		}
		throw new com.valmeto.core.exception.IllegalArgumentException(
				ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class, iProp.getName(), this.iGetIClass());
	}

	public boolean iHasItems(IProperty iProp) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}
		if (this.iIsProxy() && !this.isResolvingProxy() && !this.resolveProxyUsingCallback()) {
			throw new UnresolvedProxyException(ImfMsg.GETTERS_AND_SETTERS_NOT_PERMITTED_ON_PROXY_OBJECT);
		}
		// CallbackHandlerId has no collection property, so every call that gets this far ends in
		// the default branch and throws.
		switch (((IPropertyInternal) iProp).getPropertyId()) {
		default:
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.ILLEGAL_INVOCATION_OF_HASITEMS_ON_NON_COLLECTION_PROPERTY_property_FOR_CLASS_class,
										iProp.getName(), this.iGetIClass());
		}
	}

	public void iSet(IProperty iProp, Object objVal) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}
		switch (((IPropertyInternal) iProp).getPropertyId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID:
			// handlerId is a primitive, so null is refused here instead of failing on unboxing; a
			// value that is not an Integer fails with ClassCastException on the cast below.
			if (objVal == null) {
				throw new com.valmeto.core.exception.IllegalArgumentException(
						ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
										iProp.getName(), this.iGetIClass());
			}

			// Going through setHandlerId keeps the proxy check, the unchanged-value shortcut and
			// the listener event.
			this.setHandlerId(((Integer) objVal).intValue());
			return;

		}

		throw new com.valmeto.core.exception.IllegalArgumentException(
				ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				iProp.getName(), this.iGetIClass());
	}

	/**
	 * Same dispatch and null rule as iSet(IProperty, Object).
	 */
	public void iSet(IProperty iProp, Object objVal, boolean bEncrypt) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}

		switch (((IPropertyInternal) iProp).getPropertyId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID:
			if (objVal == null) {
				throw new com.valmeto.core.exception.IllegalArgumentException(
						ImfMsg.MANDATORY_PROPERTY_property_OF_class_CANNOT_BE_SET_TO_NULL,
                        iProp.getName(), this.iGetIClass());
			}

			this.setHandlerId(((Integer) objVal).intValue());
			return;

		}
		throw new com.valmeto.core.exception.IllegalArgumentException(
				ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				iProp.getName(), this.iGetIClass());
	}

	/**
	 * Writes the field directly, skipping the proxy check, the equality shortcut and the change
	 * event; a null objVal fails with NullPointerException when it is unboxed.
	 */
	public void iInverseSet(IProperty iProp, Object objVal) {
		if (!this.iGetIClass().containsIProperty(iProp)) {
			throw new com.valmeto.core.exception.IllegalArgumentException(
					ImfMsg.COULD_NOT_RETRIEVE_PROPERTY_property_FOR_CLASS_class,
                                iProp.getName(), this.iGetIClass().getQualifiedName());
		}

		switch (((IPropertyInternal) iProp).getPropertyId()) {
		case SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID:

			this.handlerId = ((Integer) objVal).intValue();
			return;

		}

		throw new com.valmeto.core.exception.IllegalArgumentException(
				ImfMsg.COULD_NOT_SET_PROPERTY_property_FOR_CLASS_class,
				iProp.getName(), this.iGetIClass());
	}

	/**
	 * Prints the full interface name followed by the hash code in brackets, for example
	 * CallbackHandlerId[12345] after the package name; it never calls getHandlerId.
	 */
	public String toString() {
		StringBuilder strBld = new StringBuilder();
		strBld.append("com.valmeto.pcsf.servicesframework.service.serializer.CallbackHandlerId").append('[');
		strBld.append(this.hashCode());
		strBld.append(']');
		return strBld.toString();
	}

	/**
	 * Null until it is set by the proxy constructor or by iSetIdentity, and cleared again by
	 * iResetIdentity.
	 */
	protected IIdentity iIdentity;

	/**
	 * Called from the static block of CallbackHandlerId.Properties. Index 0 of
	 * getAllProperties(true) must be handlerId, matching its case in iGet, iSet and iInverseSet.
	 */
	public static void initIProperties() {
		CallbackHandlerId.Properties.HANDLER_ID = (IProperty) SerializerIPackage.I_INSTANCE.getCallbackHandlerIdIClass()
				.getAllProperties(true).get(SerializerIPackageImpl.CALLBACK_HANDLER_ID__HANDLER_ID);

	}

	private static final long serialVersionUID = 3998870940460074597L;
}
