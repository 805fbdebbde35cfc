/*
 * Declares a container that carries a serialized object as a byte array together with its type
 * name, plus an exception message and a stack trace given as a list of strings. The stack trace
 * has a getter and hasStackTrace but no setter. The four Properties entries stay null until
 * Properties first loads and its static block calls SerializerObjectContainerImpl.initIProperties.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.SerializerObjectContainerImpl;

import java.util.List;

/**
 * Interface for SerializerObjectContainer.
 */
public interface SerializerObjectContainer {
	boolean hasStackTrace();

	List<String> getStackTrace();

	String getExceptionMessage();

	void setExceptionMessage(String exceptionMessage);

	String getObjectTypeName();

	void setObjectTypeName(String objectTypeName);

	byte[] getSerializedObject();

	void setSerializedObject(byte[] serializedObject);

	public final static IClass ICLASS = SerializerIPackage.I_INSTANCE.getSerializerObjectContainerIClass();

	public class Properties {
		public static IProperty STACK_TRACE = null;
		public static IProperty EXCEPTION_MESSAGE = null;
		public static IProperty OBJECT_TYPE_NAME = null;
		public static IProperty SERIALIZED_OBJECT = null;
		static {
			SerializerObjectContainerImpl.initIProperties();
		}
	}
}
