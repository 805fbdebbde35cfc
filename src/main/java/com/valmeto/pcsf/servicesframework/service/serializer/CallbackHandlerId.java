/*
 * Declares the model type holding one int handler id, with its accessors and its IClass from the
 * serializer package. HANDLER_ID stays null until the Properties static block runs
 * CallbackHandlerIdImpl.initIProperties.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.CallbackHandlerIdImpl;

/**
 * <p>
 * Interface for CallbackHandlerId
 * </p>
 */
public interface CallbackHandlerId {
	int getHandlerId();

	void setHandlerId(int handlerId);

	public final static IClass ICLASS = SerializerIPackage.I_INSTANCE
			.getCallbackHandlerIdIClass();

	public class Properties {
		public static IProperty HANDLER_ID = null;
		static {
			CallbackHandlerIdImpl.initIProperties();
		}
	}
}
