package stubs.server;

import cn.dorrarel.xxt2.framework.net.ThriftUtil;

import org.apache.thrift.TBase;

import zeus.ReqHttpPackage;

/**
 * Part of the server stand-in: one zeus command as the app posted it (a Thrift ReqHttpPackage).
 */
public final class ThriftCall {

	private final ReqHttpPackage pkg;
	private final Exchange exchange;

	ThriftCall(ReqHttpPackage pkg, Exchange exchange) {
		this.pkg = pkg;
		this.exchange = exchange;
	}

	public ReqHttpPackage pkg() {
		return pkg;
	}

	public int cmd() {
		return pkg.getNCMDID();
	}

	/** The request struct carried in buf (an empty buf gives a struct of defaults). */
	public <T extends TBase<?, ?>> T req(Class<T> type) {
		byte[] data = pkg.getBuf();
		if (data == null || data.length == 0) {
			try {
				return type.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return ThriftUtil.ByteToObject(data, type);
	}

	/** The logged-in user the package speaks for (sUid and its token), or null. */
	public State.User user() {
		return exchange.state.sessionUser(pkg.getSUid(), pkg.getSToken());
	}

	public State state() {
		return exchange.state;
	}

	public Exchange exchange() {
		return exchange;
	}
}
