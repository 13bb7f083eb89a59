/*
 * Mutable box whose value field lets a call hand back a TSubjectScore.
 */
package com.qt.Apollo;

public final class TSubjectScoreHolder
{

public TSubjectScoreHolder(){
}
public TSubjectScore value;

public TSubjectScoreHolder(TSubjectScore value)
{
    this.value = value;
}
}
