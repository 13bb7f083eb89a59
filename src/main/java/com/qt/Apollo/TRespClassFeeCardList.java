/*
 * Carries one list of TClassFeeCard as a JCE struct under tag 0, written by writeTo and required
 * by readFrom. readFrom first builds, once for all instances, a static list holding one default
 * card so the stream knows what element type to decode. It then stores the decoded list through
 * setCards.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespClassFeeCardList extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespClassFeeCardList() {
		// A fresh instance has cards set to null until a setter or readFrom fills it.
		setCards(cards);
	}

	public TRespClassFeeCardList(ArrayList<TClassFeeCard> cards) {
		setCards(cards);
	}

	public String className() {
		return "Apollo.TRespClassFeeCardList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespClassFeeCardList";
	}

	public ArrayList<TClassFeeCard> getCards() {
		return cards;
	}

	public void setCards(ArrayList<TClassFeeCard> cards) {
		this.cards = cards;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespClassFeeCardList t = (TRespClassFeeCardList) o;
		return (
				com.qq.taf.jce.JceUtil.equals(cards, t.cards)				);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false; // impossible
		}
		return o;
	}

	/**
	 * Filled once on first use. Its single card is a type sample for decoding.
	 */
	static ArrayList<TClassFeeCard> cache_cards;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(cards, 0);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_cards == null) {
			cache_cards = new ArrayList<TClassFeeCard>();
			TClassFeeCard _e = new TClassFeeCard(); cache_cards.add(_e);		
		}
		setCards((ArrayList<TClassFeeCard>) _is.read(cache_cards, 0, true));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(cards, "cards");
	}

	
	public ArrayList<TClassFeeCard> cards = null;

}
