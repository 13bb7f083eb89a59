/*
 * Result whose Areasearchschool field carries a list of GetSchoolinfoResult.Schoolinfo entries.
 */
package cn.dorrarel.xxt2.pojos.result;

import java.util.List;

public class SearchSnameInSingAreaResult extends BaseResult {
	public List<GetSchoolinfoResult.Schoolinfo> Areasearchschool;
}
