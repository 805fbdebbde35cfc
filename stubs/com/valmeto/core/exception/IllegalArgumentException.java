// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.core.exception;

import java.text.MessageFormat;

public class IllegalArgumentException extends java.lang.IllegalArgumentException {
	private static final long serialVersionUID = 1L;

	public IllegalArgumentException(String message, Object... args) {
		super(MessageFormat.format(message, args));
	}

	public static IllegalArgumentException createNullArgumentException(String argumentName) {
		return new IllegalArgumentException("The argument {0} cannot be null", argumentName);
	}
}
