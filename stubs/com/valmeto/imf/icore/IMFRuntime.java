// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * The one runtime: the registry of packages, the change listener and the proxy resolver.
 */
public final class IMFRuntime {
	private static final IMFRuntime INSTANCE = new IMFRuntime();

	private final Object registryLock = new Object();

	private final Map<String, IPackage> packages = new HashMap<>();

	private volatile IObjectChangeListener objectChangeListener;

	private volatile IProxyResolver proxyResolver;

	private IMFRuntime() {
	}

	public static IMFRuntime getInstance() {
		return INSTANCE;
	}

	public Object getIMFRegistryLockObject() {
		return registryLock;
	}

	public void registerPackage(IPackage iPackage) {
		synchronized (registryLock) {
			packages.put(iPackage.getQualifiedName(), iPackage);
		}
	}

	public boolean isPackageRegistered(String qualifiedName) {
		synchronized (registryLock) {
			return packages.containsKey(qualifiedName);
		}
	}

	public IPackage getIPackageForName(String qualifiedName) {
		synchronized (registryLock) {
			return packages.get(qualifiedName);
		}
	}

	/**
	 * The listener is active while one is set; null clears it.
	 */
	public void setObjectChangeListener(IObjectChangeListener listener) {
		objectChangeListener = listener;
	}

	public IObjectChangeListener getObjectChangeListener() {
		return objectChangeListener;
	}

	public boolean isListenerActive() {
		return objectChangeListener != null;
	}

	public IObjectInfo getIObjectInfo(Object iObject) {
		return ((IObjectImpl) iObject).iGetIObjectInfo();
	}

	/**
	 * The resolver that proxies call on first access; null clears it.
	 */
	public void setProxyResolver(IProxyResolver resolver) {
		proxyResolver = resolver;
	}

	public IProxyResolver getProxyResolver() {
		return proxyResolver;
	}
}
