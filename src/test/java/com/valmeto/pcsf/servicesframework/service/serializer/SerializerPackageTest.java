/*
 * Checks the package metadata registered with the singleton runtime, the factory's default values
 * for each class, and the text conversion of PipedStreamMode. Package, factory and runtime are
 * shared instances, so the checks use assertSame wherever one object should be reached in two
 * ways.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.ICoreDatatypes;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IMFRuntime;
import com.valmeto.imf.icore.impl.IObjectImpl;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.SerializerIPackageImpl;

import java.util.List;

import org.junit.jupiter.api.Test;

class SerializerPackageTest {
	private static final SerializerIPackage PACKAGE = SerializerIPackage.I_INSTANCE;
	private static final SerializerIFactory FACTORY = SerializerIFactory.I_INSTANCE;

	@Test
	void packageIsRegisteredWithItsClassesAndProperties() {
		assertSame(PACKAGE, IMFRuntime.getInstance().getIPackageForName(SerializerIPackage.I_QUALIFIED_NAME));
		// init() hands back the already registered package rather than a second instance.
		assertSame(PACKAGE, SerializerIPackageImpl.init());
		assertEquals("serializer", PACKAGE.getName());

		assertClass(PACKAGE.getCallbackHandlerIdIClass(), "CallbackHandlerId", CallbackHandlerId.Properties.HANDLER_ID);
		assertClass(PACKAGE.getPipedStreamIdIClass(), "PipedStreamId", PipedStreamId.Properties.PIPE_ID,
				PipedStreamId.Properties.PIPE_MODE);
		assertClass(PACKAGE.getSerializerObjectContainerIClass(), "SerializerObjectContainer",
				SerializerObjectContainer.Properties.EXCEPTION_MESSAGE, SerializerObjectContainer.Properties.OBJECT_TYPE_NAME,
				SerializerObjectContainer.Properties.SERIALIZED_OBJECT, SerializerObjectContainer.Properties.STACK_TRACE);
		// The list is compared in order, so a reordered property list fails even with the same
		// names.
		assertEquals(List.of("exceptionMessage", "objectTypeName", "serializedObject", "stackTrace"),
				SerializerObjectContainer.ICLASS.getAllProperties(true).stream().map(p -> p.getName()).toList());
		assertEquals("PipedStreamMode", PACKAGE.getPipedStreamModeIClass().getName());
	}

	/**
	 * Properties arrive as Object varargs; List.of over them equals the IProperty list when the
	 * elements match one by one, in order.
	 */
	private static void assertClass(IClass iClass, String name, Object... properties) {
		assertEquals(name, iClass.getName());
		assertEquals(SerializerIPackage.I_QUALIFIED_NAME + "." + name, iClass.getQualifiedName());
		assertEquals(List.of(properties), iClass.getAllProperties(true));
	}

	@Test
	void factoryCreatesObjectsBoundToTheirClassWithDefaults() {
		CallbackHandlerId handler = FACTORY.createCallbackHandlerId();
		assertSame(CallbackHandlerId.ICLASS, ((IObjectImpl) handler).iGetIClass());
		assertEquals(0, handler.getHandlerId());

		PipedStreamId pipe = FACTORY.createPipedStreamId();
		assertSame(PipedStreamId.ICLASS, ((IObjectImpl) pipe).iGetIClass());
		assertEquals(0, pipe.getPipeId());
		assertSame(PipedStreamMode.READ_MODE, pipe.getPipeMode());

		SerializerObjectContainer container = FACTORY.createSerializerObjectContainer();
		assertSame(SerializerObjectContainer.ICLASS, ((IObjectImpl) container).iGetIClass());
		assertEquals("", container.getExceptionMessage());
		assertEquals("", container.getObjectTypeName());
		// Unlike the strings, the serialized object defaults to null rather than an empty value.
		assertNull(container.getSerializedObject());
		assertFalse(container.hasStackTrace());

		assertInstanceOf(CallbackHandlerId.class, FACTORY.create(CallbackHandlerId.ICLASS));
		assertInstanceOf(PipedStreamId.class, FACTORY.create(PipedStreamId.ICLASS));
		// create is generic, so the assignment target picks the return type; a mismatched target
		// would fail only with a ClassCastException at run time.
		SerializerObjectContainer created = FACTORY.create(SerializerObjectContainer.ICLASS);
		assertSame(SerializerObjectContainer.ICLASS, ((IObjectImpl) created).iGetIClass());
	}

	@Test
	void pipeModeConvertsToAndFromString() {
		IEnumeration mode = PACKAGE.getPipedStreamModeIClass();
		// Each literal converts to its constant name and back to the same constant, for example
		// READ_MODE to "READ_MODE".
		for (PipedStreamMode value : PipedStreamMode.values()) {
			String text = FACTORY.datatypeToString(mode, value);
			assertEquals(value.name(), text);
			assertSame(value, FACTORY.datatypeFromString(mode, text));
		}
		// A null value converts to null rather than throwing.
		assertNull(FACTORY.datatypeToString(mode, null));
		// get maps an ordinal to its literal: 0 gives READ_MODE, 1 gives WRITE_MODE, and the
		// out-of-range 2 gives null, not an exception.
		assertArrayEquals(new PipedStreamMode[] { PipedStreamMode.READ_MODE, PipedStreamMode.WRITE_MODE, null },
				new PipedStreamMode[] { PipedStreamMode.get(0), PipedStreamMode.get(1), PipedStreamMode.get(2) });
	}

	@Test
	void conversionRefusesCoreDatatypesAndUnknownNames() {
		// The factory converts only its own package's datatypes. Core ones are refused, with the
		// datatype's name, "string" or "integer", in the message.
		IllegalArgumentException toString = assertThrows(IllegalArgumentException.class,
				() -> FACTORY.datatypeToString(ICoreDatatypes.I_STRING, "text"));
		assertEquals("The datatype string is not a valid classifier", toString.getMessage());
		IllegalArgumentException fromString = assertThrows(IllegalArgumentException.class,
				() -> FACTORY.datatypeFromString(ICoreDatatypes.I_INTEGER, "1"));
		assertEquals("The datatype integer is not a valid classifier", fromString.getMessage());
		// A name that is not a literal of PipedStreamMode is refused too; only the exception type
		// is checked.
		assertThrows(IllegalArgumentException.class,
				() -> FACTORY.datatypeFromString(PACKAGE.getPipedStreamModeIClass(), "APPEND_MODE"));
	}
}
