/*
 * Declares the model type that pairs an int pipe id with a PipedStreamMode, plus its IClass taken
 * from the serializer package. PIPE_ID and PIPE_MODE stay null until the first use of Properties
 * runs PipedStreamIdImpl.initIProperties.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.IClass;
import com.valmeto.imf.icore.IProperty;
import com.valmeto.pcsf.servicesframework.service.serializer.impl.PipedStreamIdImpl;

/**
 * <p>
 * Interface for PipedStreamId
 * </p>
 */
public interface PipedStreamId {
	int getPipeId();

	void setPipeId(int pipeId);

	PipedStreamMode getPipeMode();

	void setPipeMode(PipedStreamMode pipeMode);

	public final static IClass ICLASS = SerializerIPackage.I_INSTANCE
			.getPipedStreamIdIClass();

	public class Properties {
		public static IProperty PIPE_ID = null;
		public static IProperty PIPE_MODE = null;
		static {
			PipedStreamIdImpl.initIProperties();
		}
	}
}
