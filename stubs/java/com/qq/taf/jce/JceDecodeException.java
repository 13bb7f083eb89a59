// Stand-in for the JCE library (com.qq.taf.jce), which no registry serves: thrown when the bytes
// do not hold what a struct reads (a required tag missing, a wrong wire type, a short buffer).
package com.qq.taf.jce;

public class JceDecodeException extends RuntimeException {

	public JceDecodeException(String message) {
		super(message);
	}

	public JceDecodeException(String message, Throwable cause) {
		super(message, cause);
	}
}
