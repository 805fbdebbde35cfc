/*
 * Enumerates the two pipe directions, each carrying an ordinal value for the IMF enum interface: 0
 * for reading and 1 for writing.
 */
package com.valmeto.pcsf.servicesframework.service.serializer;

import com.valmeto.imf.icore.internal.IEnumInternal;

/**
 * Enum for PipedStreamMode.
 */
public enum PipedStreamMode implements IEnumInternal {
	READ_MODE(0),
	WRITE_MODE(1);
	
	private int ordinalValue;
	
	private PipedStreamMode(int ordinal) {
		ordinalValue = ordinal;
	}
	
	@Override
	public int getOrdinalValue() {
		return ordinalValue;
	}
	
	/**
	 * Looks up a mode by its ordinal value: get(1) returns WRITE_MODE, and any value other than 0
	 * or 1, such as 2 or -1, returns null rather than throwing.
	 */
	public static PipedStreamMode get(int ordinal) {
		if(ordinal == READ_MODE.ordinalValue) {
			return READ_MODE;
		}
		else if (ordinal == WRITE_MODE.ordinalValue) {
			return WRITE_MODE;
		}
		else {
			return null;
		}
	}

	@Override
	public String toString() {
		return this.name();
	}

	private static final long serialVersionUID = 5828343700821038206L;
}
