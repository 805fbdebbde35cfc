/*
 * Exercises proxies made by createProxy. A proxy carries its class and identity but no usable
 * values until the runtime's proxy resolver, called on first property access, fills it through the
 * ordinary setters and returns true. The resolver is one setting on the singleton runtime, so
 * clearResolver removes it after each test, and tests that set none see the proxy stay unresolved.
 * Also covered are identity set and reset on ordinary objects and the refusals on proxies.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IIdentity;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.exception.UnresolvedProxyException;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ProxyIdentityTest {
	private static final SerializerIFactory FACTORY = SerializerIFactory.I_INSTANCE;
	/**
	 * Most accessor calls on an unresolved proxy throw with this message; setPipeMode throws with
	 * a different one.
	 */
	private static final String UNRESOLVED = "Getters and setters not permitted on proxy object";

	/**
	 * An empty identity: the tests only check that the same reference comes back.
	 */
	private final IIdentity identity = new IIdentity() {
	};

	@AfterEach
	void clearResolver() {
		IMFRuntime.getInstance().setProxyResolver(null);
	}

	/**
	 * Checks that a new proxy reports its class and identity and is still a proxy, so creating it
	 * does not resolve it.
	 */
	private IObjectImpl proxy(IClass iClass) {
		IObjectImpl proxy = FACTORY.createProxy(iClass, identity);
		assertSame(iClass, proxy.iGetIClass());
		assertSame(identity, proxy.iGetIdentity());
		assertTrue(proxy.iIsProxy());
		return proxy;
	}

	@Test
	void resolverFillsProxyOnFirstAccess() {
		List<IObjectImpl> resolved = new ArrayList<>();
		// During the callback isResolvingProxy is true, which lets the proxy's own setters run
		// instead of throwing. Each class gets one distinct value, so the getters below show that
		// the resolver ran.
		IMFRuntime.getInstance().setProxyResolver(proxy -> {
			assertTrue(proxy.isResolvingProxy());
			resolved.add(proxy);
			if (proxy instanceof CallbackHandlerId handler) {
				handler.setHandlerId(42);
			} else if (proxy instanceof PipedStreamId pipe) {
				pipe.setPipeMode(PipedStreamMode.WRITE_MODE);
			} else {
				((SerializerObjectContainer) proxy).setObjectTypeName("java.lang.String");
			}
			return true;
		});
		IObjectImpl handler = proxy(CallbackHandlerId.ICLASS);
		IObjectImpl pipe = proxy(PipedStreamId.ICLASS);
		IObjectImpl container = proxy(SerializerObjectContainer.ICLASS);

		assertEquals(42, ((CallbackHandlerId) handler).getHandlerId());
		assertSame(PipedStreamMode.WRITE_MODE, ((PipedStreamId) pipe).getPipeMode());
		assertEquals("java.lang.String", ((SerializerObjectContainer) container).getObjectTypeName());
		// Each proxy was resolved exactly once, on its first getter, in access order.
		assertEquals(List.of(handler, pipe, container), resolved);
		for (IObjectImpl object : resolved) {
			assertFalse(object.iIsProxy());
			assertFalse(object.isResolvingProxy());
		}
	}

	@Test
	void settingTheInitialValueOnAProxyResolvesItFirst() {
		IMFRuntime.getInstance().setProxyResolver(proxy -> {
			if (proxy instanceof CallbackHandlerId handler) {
				handler.setHandlerId(42);
			} else if (proxy instanceof PipedStreamId pipe) {
				pipe.setPipeId(7);
			} else {
				SerializerObjectContainer container = (SerializerObjectContainer) proxy;
				container.setExceptionMessage("failed");
				container.setObjectTypeName("java.lang.String");
				container.setSerializedObject(new byte[] { 1 });
			}
			return true;
		});
		// For each property, a proxy whose first access is iSet runs the resolver first and then
		// applies the set. For example, the handler's resolver value 42 is overwritten by the
		// default 0, so the get returns the default. Map.of gives no fixed order, which is
		// harmless since every entry uses a new proxy.
		Map.of(CallbackHandlerId.Properties.HANDLER_ID, CallbackHandlerId.ICLASS, PipedStreamId.Properties.PIPE_ID,
				PipedStreamId.ICLASS, SerializerObjectContainer.Properties.EXCEPTION_MESSAGE, SerializerObjectContainer.ICLASS,
				SerializerObjectContainer.Properties.OBJECT_TYPE_NAME, SerializerObjectContainer.ICLASS,
				SerializerObjectContainer.Properties.SERIALIZED_OBJECT, SerializerObjectContainer.ICLASS).forEach((property, iClass) -> {
					// A plain object from create supplies the property's default, for example null
					// for serializedObject.
					Object initial = ((IObjectImpl) FACTORY.create(iClass)).iGet(property);
					IObjectImpl proxy = proxy(iClass);
					proxy.iSet(property, initial);
					assertEquals(initial, proxy.iGet(property), property.getName());
				});
	}

	@Test
	void unresolvedProxyRefusesAccessButPrintsAndKeepsIdentity() {
		// No resolver is set here, so the proxies stay unresolved.
		CallbackHandlerId handler = (CallbackHandlerId) proxy(CallbackHandlerId.ICLASS);
		PipedStreamId pipe = (PipedStreamId) proxy(PipedStreamId.ICLASS);
		SerializerObjectContainer container = (SerializerObjectContainer) proxy(SerializerObjectContainer.ICLASS);

		assertUnresolved(UNRESOLVED, handler::getHandlerId);
		assertUnresolved(UNRESOLVED, () -> handler.setHandlerId(1));
		assertUnresolved(UNRESOLVED, pipe::getPipeId);
		assertUnresolved(UNRESOLVED, () -> pipe.setPipeId(1));
		assertUnresolved(UNRESOLVED, pipe::getPipeMode);
		assertUnresolved("Operation not permitted on proxy objects", () -> pipe.setPipeMode(PipedStreamMode.READ_MODE));
		assertUnresolved(UNRESOLVED, container::getStackTrace);
		assertUnresolved(UNRESOLVED, container::hasStackTrace);
		assertUnresolved(UNRESOLVED, () -> container.setSerializedObject(new byte[0]));
		assertUnresolved(UNRESOLVED, () -> ((IObjectImpl) container).iGet(SerializerObjectContainer.Properties.EXCEPTION_MESSAGE));
		// toString still works on a proxy and prints the qualified class name followed by the hash
		// code in brackets.
		assertEquals(SerializerIPackage.I_QUALIFIED_NAME + ".PipedStreamId[" + pipe.hashCode() + "]", pipe.toString());
		assertSame(identity, ((IObjectImpl) container).iGetIdentity());

		// A resolver that answers false leaves the object a proxy, so access keeps failing.
		IMFRuntime.getInstance().setProxyResolver(proxy -> false);
		assertUnresolved(UNRESOLVED, container::getExceptionMessage);
		assertTrue(((IObjectImpl) container).iIsProxy());
	}

	@Test
	void proxyNeedsAnIdentity() {
		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
				() -> FACTORY.createProxy(PipedStreamId.ICLASS, null));
		assertEquals("Null identity for proxy object", refused.getMessage());
	}

	@Test
	void identityIsSetAndReset() {
		// Ordinary objects start with no identity, and iResetIdentity returns them to null.
		for (Object created : List.of(FACTORY.createCallbackHandlerId(), FACTORY.createPipedStreamId(),
				FACTORY.createSerializerObjectContainer())) {
			IObjectImpl object = (IObjectImpl) created;
			assertNull(object.iGetIdentity());
			object.iSetIdentity(identity);
			assertSame(identity, object.iGetIdentity());
			object.iResetIdentity();
			assertNull(object.iGetIdentity());
		}
	}

	@Test
	void unresolvedProxyRefusesIdentityChanges() {
		for (IClass iClass : List.of(CallbackHandlerId.ICLASS, PipedStreamId.ICLASS, SerializerObjectContainer.ICLASS)) {
			IObjectImpl proxy = proxy(iClass);
			// On an unresolved proxy both identity changes throw, even with null, and the identity
			// given at creation remains.
			assertUnresolved(UNRESOLVED, () -> proxy.iSetIdentity(null));
			assertUnresolved(UNRESOLVED, proxy::iResetIdentity);
			assertSame(identity, proxy.iGetIdentity());
		}
	}

	private static void assertUnresolved(String message, Executable call) {
		assertEquals(message, assertThrows(UnresolvedProxyException.class, call).getMessage());
	}
}
