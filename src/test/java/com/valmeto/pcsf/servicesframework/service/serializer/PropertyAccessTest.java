/*
 * Checks that the typed accessors and the reflective iGet, iSet, iInverseSet and iHasItems of the
 * three serializer classes store and report the same values. listen() collects change events into
 * the per-test events list as [object, property, old value, new value]. The listener lives on the
 * singleton runtime, so clearListener removes it after every test; otherwise later tests would
 * record into a stale list. Cases cover reporting of real changes only, null handling, calls
 * refused for another class's property or on a collection, and the lazily made stack-trace list.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.imf.icore.impl.IObjectImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class PropertyAccessTest {
	private static final SerializerIFactory FACTORY = SerializerIFactory.I_INSTANCE;
	/**
	 * Error messages name a class by the package's qualified name, a dot and the simple name, so
	 * expected messages are built from this prefix.
	 */
	private static final String PREFIX = SerializerIPackage.I_QUALIFIED_NAME + ".";

	/**
	 * JUnit makes a new test instance for each method by default, so each test starts with an
	 * empty list.
	 */
	private final List<List<Object>> events = new ArrayList<>();

	/**
	 * Called once the objects exist, so only the calls made after it are recorded.
	 */
	private void listen() {
		IMFRuntime.getInstance().setObjectChangeListener(
				(object, property, oldValue, newValue) -> events.add(Arrays.asList(object, property, oldValue, newValue)));
	}

	@AfterEach
	void clearListener() {
		IMFRuntime.getInstance().setObjectChangeListener(null);
	}

	@Test
	void settersStoreValuesAndReportEachRealChange() {
		CallbackHandlerId handler = FACTORY.createCallbackHandlerId();
		PipedStreamId pipe = FACTORY.createPipedStreamId();
		SerializerObjectContainer container = FACTORY.createSerializerObjectContainer();
		byte[] bytes = { 1, 2 };
		listen();
		// Each setter runs twice with the same value, but only the first pass is a change (for
		// example handlerId 0 to 5). So six events are expected, not twelve.
		for (int i = 0; i < 2; i++) {
			handler.setHandlerId(5);
			pipe.setPipeId(9);
			pipe.setPipeMode(PipedStreamMode.WRITE_MODE);
			container.setExceptionMessage("boom");
			container.setObjectTypeName("java.lang.String");
			container.setSerializedObject(bytes);
		}
		// The old values are the creation defaults: 0, READ_MODE, the empty string, and null for
		// the serialized object. That null is why the last entry uses Arrays.asList, as List.of
		// rejects null elements. The byte array compares by reference, so the event must carry the
		// very array passed in.
		assertEquals(List.of(List.of(handler, CallbackHandlerId.Properties.HANDLER_ID, 0, 5),
				List.of(pipe, PipedStreamId.Properties.PIPE_ID, 0, 9),
				List.of(pipe, PipedStreamId.Properties.PIPE_MODE, PipedStreamMode.READ_MODE, PipedStreamMode.WRITE_MODE),
				List.of(container, SerializerObjectContainer.Properties.EXCEPTION_MESSAGE, "", "boom"),
				List.of(container, SerializerObjectContainer.Properties.OBJECT_TYPE_NAME, "", "java.lang.String"),
				Arrays.asList(container, SerializerObjectContainer.Properties.SERIALIZED_OBJECT, null, bytes)), events);
		assertEquals(9, pipe.getPipeId());
		assertSame(PipedStreamMode.WRITE_MODE, pipe.getPipeMode());

		// With the listener cleared, the setter still stores 6 but adds no event, so the count
		// stays at 6.
		IMFRuntime.getInstance().setObjectChangeListener(null);
		handler.setHandlerId(6);
		assertEquals(6, handler.getHandlerId());
		assertEquals(6, events.size());
	}

	@Test
	void settersRefuseOrReplaceNull() {
		PipedStreamId pipe = FACTORY.createPipedStreamId();
		// The message must match the framework's null-argument message for pipeMode, and a refused
		// null leaves the default READ_MODE in place.
		IllegalArgumentException refused = assertThrows(IllegalArgumentException.class, () -> pipe.setPipeMode(null));
		assertEquals(com.valmeto.core.exception.IllegalArgumentException.createNullArgumentException("pipeMode").getMessage(),
				refused.getMessage());
		assertSame(PipedStreamMode.READ_MODE, pipe.getPipeMode());

		SerializerObjectContainer container = FACTORY.createSerializerObjectContainer();
		container.setExceptionMessage("boom");
		container.setObjectTypeName("java.lang.String");
		// String setters treat null differently from the mode setter: they store the empty string
		// instead of throwing.
		container.setExceptionMessage(null);
		container.setObjectTypeName(null);
		assertEquals("", container.getExceptionMessage());
		assertEquals("", container.getObjectTypeName());
	}

	@Test
	void reflectiveAccessMatchesTheTypedAccessors() {
		IObjectImpl handler = (IObjectImpl) FACTORY.createCallbackHandlerId();
		// Both iSet overloads, with and without the boolean flag, must land in the field the typed
		// getter reads.
		handler.iSet(CallbackHandlerId.Properties.HANDLER_ID, 3);
		assertEquals(3, ((CallbackHandlerId) handler).getHandlerId());
		handler.iSet(CallbackHandlerId.Properties.HANDLER_ID, 4, true);
		assertEquals(4, handler.iGet(CallbackHandlerId.Properties.HANDLER_ID, true));

		PipedStreamId pipe = FACTORY.createPipedStreamId();
		IObjectImpl pipeObject = (IObjectImpl) pipe;
		pipeObject.iSet(PipedStreamId.Properties.PIPE_ID, 11);
		pipeObject.iSet(PipedStreamId.Properties.PIPE_MODE, PipedStreamMode.WRITE_MODE, false);
		assertEquals(11, pipe.getPipeId());
		assertSame(PipedStreamMode.WRITE_MODE, pipeObject.iGet(PipedStreamId.Properties.PIPE_MODE));

		SerializerObjectContainer container = FACTORY.createSerializerObjectContainer();
		IObjectImpl containerObject = (IObjectImpl) container;
		byte[] bytes = { 7 };
		containerObject.iSet(SerializerObjectContainer.Properties.EXCEPTION_MESSAGE, "boom");
		// The reflective set keeps the array itself, so assertSame holds against the local array.
		containerObject.iSet(SerializerObjectContainer.Properties.SERIALIZED_OBJECT, bytes, true);
		container.setObjectTypeName("java.lang.Integer");
		assertEquals("boom", container.getExceptionMessage());
		assertSame(bytes, containerObject.iGet(SerializerObjectContainer.Properties.SERIALIZED_OBJECT));
		assertEquals("java.lang.Integer", containerObject.iGet(SerializerObjectContainer.Properties.OBJECT_TYPE_NAME, false));

		// iInverseSet stores values like iSet, but with the listener active it produces no change
		// events.
		listen();
		handler.iInverseSet(CallbackHandlerId.Properties.HANDLER_ID, 8);
		pipeObject.iInverseSet(PipedStreamId.Properties.PIPE_ID, 12);
		containerObject.iInverseSet(SerializerObjectContainer.Properties.OBJECT_TYPE_NAME, "java.lang.Long");
		assertEquals(8, ((CallbackHandlerId) handler).getHandlerId());
		assertEquals(12, pipe.getPipeId());
		assertEquals("java.lang.Long", container.getObjectTypeName());
		assertTrue(events.isEmpty());
	}

	@Test
	void reflectiveAccessRefusesForeignNullAndCollectionWrites() {
		IObjectImpl handler = (IObjectImpl) FACTORY.createCallbackHandlerId();
		IObjectImpl pipe = (IObjectImpl) FACTORY.createPipedStreamId();
		IObjectImpl container = (IObjectImpl) FACTORY.createSerializerObjectContainer();
		IProperty pipeId = PipedStreamId.Properties.PIPE_ID;
		IProperty stackTrace = SerializerObjectContainer.Properties.STACK_TRACE;

		assertMessage("Could not retrieve property pipeId for class " + PREFIX + "CallbackHandlerId", () -> handler.iGet(pipeId));
		// The foreign-property check comes before the null check: setting null on a property the
		// class lacks reports "Could not retrieve", not the mandatory-property message.
		assertMessage("Could not retrieve property stackTrace for class " + PREFIX + "PipedStreamId",
				() -> pipe.iSet(stackTrace, null));
		assertMessage("Could not retrieve property pipeId for class " + PREFIX + "SerializerObjectContainer",
				() -> container.iInverseSet(pipeId, 1));
		assertMessage("Mandatory property handlerId of " + PREFIX + "CallbackHandlerId cannot be set to null",
				() -> handler.iSet(CallbackHandlerId.Properties.HANDLER_ID, null));
		assertMessage("Mandatory property pipeId of " + PREFIX + "PipedStreamId cannot be set to null", () -> pipe.iSet(pipeId, null));
		// A collection property cannot be replaced through iSet; changes to it go through the list
		// its getter returns.
		assertMessage("Could not set collection stackTrace of class " + PREFIX + "SerializerObjectContainer",
				() -> container.iSet(stackTrace, List.of("line")));
		assertMessage("Illegal invocation of hasItems on non-collection property pipeMode for class " + PREFIX + "PipedStreamId",
				() -> pipe.iHasItems(PipedStreamId.Properties.PIPE_MODE));
		assertMessage("Illegal invocation of hasItems on non-collection property handlerId for class " + PREFIX + "CallbackHandlerId",
				() -> handler.iHasItems(CallbackHandlerId.Properties.HANDLER_ID));
		assertMessage("Illegal invocation of hasItems on non-collection property exceptionMessage for class " + PREFIX
				+ "SerializerObjectContainer", () -> container.iHasItems(SerializerObjectContainer.Properties.EXCEPTION_MESSAGE));
	}

	/**
	 * Any IllegalArgumentException subtype passes assertThrows, so the exact message is what tells
	 * the cases apart.
	 */
	private static void assertMessage(String message, Executable call) {
		assertEquals(message, assertThrows(IllegalArgumentException.class, call).getMessage());
	}

	@Test
	void stackTraceListIsCreatedOnceAndReportsItsItems() {
		SerializerObjectContainer container = FACTORY.createSerializerObjectContainer();
		IObjectImpl containerObject = (IObjectImpl) container;
		IProperty stackTrace = SerializerObjectContainer.Properties.STACK_TRACE;
		// The first getStackTrace creates an empty list, and later getter and iGet calls return
		// that same instance. Additions made through it are therefore seen by hasStackTrace and
		// iHasItems.
		List<String> lines = container.getStackTrace();
		assertTrue(lines.isEmpty());
		assertSame(lines, container.getStackTrace());
		assertSame(lines, containerObject.iGet(stackTrace));
		assertFalse(container.hasStackTrace());
		assertFalse(containerObject.iHasItems(stackTrace));

		lines.add("at Example.main");
		assertTrue(container.hasStackTrace());
		assertTrue(containerObject.iHasItems(stackTrace));
		assertEquals(List.of("at Example.main"), containerObject.iGet(stackTrace, true));
	}
}
