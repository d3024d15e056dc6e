/*
 * Represents a three-of-a-kind call on one rank. validate checks whether a card pool holds at
 * least three cards of that rank, counting twos as wild when asked. withinCompare orders two such
 * calls by the rank's enum order.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class ThreeOfAKind extends Call {
    private int ranking = 4;

    private Rank val;

    public ThreeOfAKind(Rank v){
        val = v;
    }

    public int getRanking(){
        return ranking;
    }

    @Override
    public boolean validate(ArrayList<Card> pool, boolean isWildcarded) {
        int count = 0;

        for(Card c : pool){
            if(c.getRank() == val){
                count++;
            } else {
                if(isWildcarded){
                    if(c.getRank() == Rank.TWO){
                        count++;
                    }
                }
            }
        }

        // With wildcards on, a pool of two QUEEN cards and one TWO satisfies a QUEEN call.
        return count >= 3;
    }

    @Override
    public int withinCompare(Call c2){
        ThreeOfAKind otherT = (ThreeOfAKind) c2;

        return val.compareTo(otherT.val);
    }

    @Override
    public String toString(){
        return "Three " + val;
    }
}
