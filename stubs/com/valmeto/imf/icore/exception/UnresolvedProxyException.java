// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore.exception;

public class UnresolvedProxyException extends RuntimeException {
	private static final long serialVersionUID = 1L;

	public UnresolvedProxyException(String message) {
		super(message);
	}
}
