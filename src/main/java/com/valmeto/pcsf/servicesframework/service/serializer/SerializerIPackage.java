/*
 * Declares the serializer package descriptor: its name, namespace prefix and qualified name as
 * constants, and getters for the metadata of three classes and the PipedStreamMode enumeration.
 * I_INSTANCE comes from SerializerIPackageImpl.init(). Each model interface reads its ICLASS from
 * I_INSTANCE, so this descriptor must be available before any model type's ICLASS is used.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IEnumeration;
import com.valmeto.imf.icore.IPackage;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.SerializerIPackageImpl;

/**
 * <p>
 * Package interface for Serializer.
 * </p>
 */
public interface SerializerIPackage extends IPackage {
	public final static String I_NAME = "serializer";
	public final static String I_COMMENT = "";
	public final static String I_NS_PREFIX = "com.valmeto.pcsf.servicesframework.service";
	public final static String I_QUALIFIED_NAME = "com.valmeto.pcsf.servicesframework.service.serializer";

	IClass getSerializerObjectContainerIClass();

	IClass getCallbackHandlerIdIClass();

	IEnumeration getPipedStreamModeIClass();

	IClass getPipedStreamIdIClass();

	public final static SerializerIPackage I_INSTANCE = SerializerIPackageImpl.init();
}
