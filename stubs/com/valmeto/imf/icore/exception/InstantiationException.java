// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.exception;

import java.text.MessageFormat;

public class InstantiationException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public InstantiationException(String message, Object... args) {
		super(MessageFormat.format(message, args));
	}
}
