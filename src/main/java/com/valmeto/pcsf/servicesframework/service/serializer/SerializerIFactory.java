/*
 * Declares the factory for the serializer package's three model types. I_INSTANCE is one shared
 * SerializerIFactoryImpl, created when the interface is initialized, and callers obtain new
 * containers and ids through it.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.IFactory;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.SerializerIFactoryImpl;

/**
 * <p>
 * Factory interface for Serializer package. 
 * </p>
 */
public interface SerializerIFactory extends IFactory {
	public final static SerializerIFactory I_INSTANCE = new SerializerIFactoryImpl();

	SerializerObjectContainer createSerializerObjectContainer();

	CallbackHandlerId createCallbackHandlerId();

	PipedStreamId createPipedStreamId();
}
