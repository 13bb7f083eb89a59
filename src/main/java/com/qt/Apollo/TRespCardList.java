/*
 * Holds a card lookup result as a JCE struct: a usable list and an unusable list of TClassFeeCard,
 * a usable count and an amount. writeTo emits the four fields under tags 0 to 3 in declaration
 * order, and readFrom reads them back with the same tags, so both methods must keep matching tag
 * numbers. The two lists and the count are read as required. Amount is optional, and readFrom
 * passes its current value as the fallback.
 */
package com.qt.Apollo;

import java.util.ArrayList;

public final class TRespCardList extends com.qq.taf.jce.JceStruct implements Cloneable {

	public TRespCardList() {
		setUsableCards(usableCards);
		setUnusableCards(unusableCards);
		// usableCardsCount is stored separately from usableCards, so nothing here ties it to
		// usableCards.size().
		setUsableCardsCount(usableCardsCount);
		setAmount(amount);
	}

	public TRespCardList(ArrayList<TClassFeeCard> usableCards, ArrayList<TClassFeeCard> unusableCards, int usableCardsCount, int amount) {
		setUsableCards(usableCards);
		setUnusableCards(unusableCards);
		setUsableCardsCount(usableCardsCount);
		setAmount(amount);
	}

	public String className() {
		return "Apollo.TRespCardList";
	}

	public String fullClassName() {
		return "com.qt.Apollo.TRespCardList";
	}

	public ArrayList<TClassFeeCard> getUsableCards() {
		return usableCards;
	}

	public void setUsableCards(ArrayList<TClassFeeCard> usableCards) {
		this.usableCards = usableCards;
	}

	public ArrayList<TClassFeeCard> getUnusableCards() {
		return unusableCards;
	}

	public void setUnusableCards(ArrayList<TClassFeeCard> unusableCards) {
		this.unusableCards = unusableCards;
	}

	public int getUsableCardsCount() {
		return usableCardsCount;
	}

	public void setUsableCardsCount(int usableCardsCount) {
		this.usableCardsCount = usableCardsCount;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean equals(Object o) {
		if (o == null)
			return false;
		TRespCardList t = (TRespCardList) o;
		return (
				com.qq.taf.jce.JceUtil.equals(usableCards, t.usableCards) && 
				com.qq.taf.jce.JceUtil.equals(unusableCards, t.unusableCards) && 
				com.qq.taf.jce.JceUtil.equals(usableCardsCount, t.usableCardsCount) && 
				com.qq.taf.jce.JceUtil.equals(amount, t.amount)				);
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
	 * Built lazily on the first readFrom and shared by every instance. Each list holds one default
	 * TClassFeeCard as the element sample for decoding.
	 */
	static ArrayList<TClassFeeCard> cache_usableCards;
	static ArrayList<TClassFeeCard> cache_unusableCards;

	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(usableCards, 0);
		_os.write(unusableCards, 1);
		_os.write(usableCardsCount, 2);
		_os.write(amount, 3);
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is) {

		if (cache_usableCards == null) {
			cache_usableCards = new ArrayList<TClassFeeCard>();
			TClassFeeCard _e = new TClassFeeCard(); cache_usableCards.add(_e);		
		}
		setUsableCards((ArrayList<TClassFeeCard>) _is.read(cache_usableCards, 0, true));

		if (cache_unusableCards == null) {
			cache_unusableCards = new ArrayList<TClassFeeCard>();
			TClassFeeCard _e = new TClassFeeCard(); cache_unusableCards.add(_e);		
		}
		setUnusableCards((ArrayList<TClassFeeCard>) _is.read(cache_unusableCards, 1, true));
		// Tag 2 is required while tag 3 below is optional. Each read is seeded with the field's
		// current value as its fallback, which is 0 on a fresh instance.
		setUsableCardsCount((int) _is.read(usableCardsCount, 2, true));
		setAmount((int) _is.read(amount, 3, false));
	}

	public void display(StringBuilder _os, int _level) {
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(usableCards, "usableCards");
		_ds.display(unusableCards, "unusableCards");
		_ds.display(usableCardsCount, "usableCardsCount");
		_ds.display(amount, "amount");
	}

	
	public ArrayList<TClassFeeCard> usableCards = null;
	public ArrayList<TClassFeeCard> unusableCards = null;
	public int usableCardsCount = 0;
	public int amount = 0;

}
