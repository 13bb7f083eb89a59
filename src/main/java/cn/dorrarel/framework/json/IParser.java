package cn.dorrarel.framework.json;

import cn.dorrarel.framework.pojos.IParams;
import cn.dorrarel.framework.pojos.IResult;

import java.io.InputStream;

/**
 * 数据解析抽象类
 */
public abstract class IParser {
	
	/**
	 * 输入流
	 */
	InputStream in;

	/**
	 * 解析后返回的结果对象
	 */
	protected IResult mResult;

	/**
	 * 结果类描述，需要调用{@link #setResultClass(Class)}进行设置
	 */
	protected Class<? extends IResult> mClazz;

	/**
	 * 设置输入流
	 * @param in
	 * @throws JSONParseException
	 */
	public final void setInputStream(InputStream in) throws JSONParseException {
		// A null params argument means the parser gets no request parameters.
		setInputStream(in, null);
	}

	/**
	 * 设置输入流
	 * @param in
	 * @param params
	 * @throws JSONParseException
	 */
	public abstract void setInputStream(InputStream in, IParams params) throws JSONParseException;

	/**
	 * 解析后返回结果
	 * @return
	 */
	public final IResult getParseResult() {
		// Null until a subclass's setInputStream, or a constructor, has assigned a result.
		return mResult;
	}
	
	/**
	 * 设置结果类
	 * @param clzz
	 */
	public final void setResultClass(Class<? extends IResult> clzz){
		// Must be called before parsing so subclasses know which result type to build.
		mClazz = clzz;
	}
	
}
