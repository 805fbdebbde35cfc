// Stand-in for the metadata runtime, which no registry serves: it holds only what the serializer package calls.
package com.valmeto.imf.icore;

/**
 * The identity of an object, implemented by the caller.
 */
public interface IIdentity {
}
