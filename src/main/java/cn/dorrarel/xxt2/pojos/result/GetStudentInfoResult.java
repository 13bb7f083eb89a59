package cn.dorrarel.xxt2.pojos.result;

/**
 * Every field is a string, including the numeric flags such as Isleave (0 or 1) and Order (0 when
 * unset).
 */
public class GetStudentInfoResult extends BaseResult {
	/**
	 * 自增ID
	 */
	public String Id;
	/**
	 * 学生ID
	 */
	public String Sid;
	/**
	 * cid 班级ID
	 */
	public String Cid;
	/**
	 * 姓名
	 */
	public String Sname;
	/**
	 * 性别
	 */
	public String Sex;
	/**
	 * 学号
	 */
	public String Position;
	/**
	 * 出生日期(年月日)
	 */
	public String Birthdate;
	/**
	 * 入学日期(年月日-0:数字)
	 */
	public String Startdate;
	/**
	 * 是否离校(0-否,1-是)
	 */
	public String Isleave;
	/**
	 * 是否接收短信
	 */
	public String Issms;
	/**
	 * 排序号 0-未设置(数字)
	 */
	public String Order;
	/**
	 * 班级名称
	 */
	public String Class;
	/**
	 * 头像路径
	 */
	public String Photo;

	/**
	 * 父母信息
	 */
	public String Relativename;

}
