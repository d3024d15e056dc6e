/*
 * Base type for hand claims. compareTo orders two calls by their fixed ranking and calls
 * withinCompare only when the rankings tie. Subclasses implement withinCompare by casting the
 * other call to their own type.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;

import java.io.Serializable;
import java.util.ArrayList;

public abstract class Call implements Serializable {
    public abstract int getRanking();
    public abstract boolean validate(ArrayList<Card> pool, boolean wild);
    public abstract int withinCompare(Call other);
    public int compareTo(Call other) {
        if (other.getRanking() > getRanking())
            return -1;
        else if (other.getRanking() < getRanking())
            return 1;
        else {
            return withinCompare(other);
        }
    }
}
