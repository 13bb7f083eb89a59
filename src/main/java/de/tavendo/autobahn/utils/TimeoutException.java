/*
 * An unchecked exception that carries only a message, with no cause.
 */
package de.tavendo.autobahn.utils;

/**
 * @ClassName: TimeoutException
 * 
 */
public class TimeoutException extends RuntimeException {

	private static final long serialVersionUID = -8078853655388692688L;

	public TimeoutException(String errMessage) {
		super(errMessage);
	}

}
