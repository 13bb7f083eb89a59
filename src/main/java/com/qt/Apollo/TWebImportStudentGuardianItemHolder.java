/*
 * Boxes one TWebImportStudentGuardianItem in a public value field, which is null unless passed to
 * the constructor.
 */
package com.qt.Apollo;

public final class TWebImportStudentGuardianItemHolder{

	public TWebImportStudentGuardianItemHolder(){
	}

	public TWebImportStudentGuardianItemHolder(final TWebImportStudentGuardianItem value){
		this.value = value;
	}

	public TWebImportStudentGuardianItem value;

}
