// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.impl;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IObjectInfo;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.IProxyResolver;

/**
 * The base of the generated classes: the object's IClass and its proxy state.
 */
public abstract class IObjectImpl {
	/**
	 * Set before the subclass's constructor body runs; it reads the proxy state of this object.
	 */
	protected final IObjectInfo iObjInfo = this::iIsProxy;

	protected boolean iIsProxy;

	private IClass iClass;

	private boolean resolvingProxy;

	public boolean iIsProxy() {
		return iIsProxy;
	}

	public void iSetIClass(IClass iClass) {
		this.iClass = iClass;
	}

	public IClass iGetIClass() {
		return iClass;
	}

	/**
	 * True while the proxy resolver runs for this object, so that it can fill the values.
	 */
	public boolean isResolvingProxy() {
		return resolvingProxy;
	}

	/**
	 * Calls the runtime's proxy resolver, if one is set; a proxy that it resolves stops being one.
	 */
	protected boolean resolveProxyUsingCallback() {
		final IProxyResolver resolver = IMFRuntime.getInstance().getProxyResolver();
		if (resolver == null) {
			return false;
		}
		final boolean resolved;
		resolvingProxy = true;
		try {
			resolved = resolver.resolve(this);
		} finally {
			resolvingProxy = false;
		}
		if (resolved) {
			iIsProxy = false;
		}
		return resolved;
	}

	/**
	 * Only objects of an identifiable class, the classes that may have proxies, take an identity.
	 */
	protected void performChecksBeforeSet() {
		if (!iClass.isIdentifiableClass()) {
			throw new IllegalStateException("Objects of class " + iClass + " have no identity");
		}
	}

	public abstract Object iGet(IProperty iProperty);

	public abstract Object iGet(IProperty iProperty, boolean encrypted);

	public abstract void iSet(IProperty iProperty, Object newValue);

	public abstract void iSet(IProperty iProperty, Object newValue, boolean encrypted);

	public abstract void iInverseSet(IProperty iProperty, Object newValue);

	public abstract boolean iHasItems(IProperty iProperty);

	public abstract IIdentity iGetIdentity();

	public abstract void iSetIdentity(IIdentity identity);

	public abstract void iResetIdentity();

	public abstract IObjectInfo iGetIObjectInfo();
}
