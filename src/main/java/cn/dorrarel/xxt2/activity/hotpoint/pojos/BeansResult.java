/*
 * Carries the server's reply to a GetBeans request: a Bean string plus lists of Beans rules and
 * PetitsTask entries.
 */
package cn.dorrarel.xxt2.activity.hotpoint.pojos;

import cn.dorrarel.xxt2.websocket.pojos.Beans;
import cn.dorrarel.xxt2.websocket.pojos.PetitsTask;

import de.tavendo.autobahn.pojos.Resphonse;

import java.util.List;

public class BeansResult extends Resphonse {

	public String Bean;
	public List<Beans> Rules;
	public List<PetitsTask> PetitsTasks;
}
