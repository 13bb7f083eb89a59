/*
 * Lets a checked exception travel as an unchecked one. wrap returns runtime exceptions unchanged
 * and wraps all others, and getCause and printStackTrace forward to the wrapped throwable, so only
 * its stack trace is printed.
 */
package de.tavendo.autobahn.utils;

public class NestedException extends RuntimeException {
	private static final long serialVersionUID = 5893258079497055346L;
	private Throwable throwable;

	private NestedException(Throwable paramThrowable) {
		this.throwable = paramThrowable;
	}

	public static RuntimeException wrap(Throwable paramThrowable) {
		if ((paramThrowable instanceof RuntimeException))
			return (RuntimeException) paramThrowable;
		return new NestedException(paramThrowable);
	}

	public Throwable getCause() {
		return this.throwable;
	}

	public void printStackTrace() {
		this.throwable.printStackTrace();
	}
}
