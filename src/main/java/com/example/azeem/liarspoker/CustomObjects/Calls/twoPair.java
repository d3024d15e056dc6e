/*
 * Represents a two-pair call on two ranks. The constructor orders the ranks. validate counts
 * matching cards and spends wild twos to complete whichever pair is short. withinCompare orders
 * two such calls.
 */
package com.example.azeem.liarspoker.CustomObjects.Calls;

import com.example.azeem.liarspoker.CustomObjects.Card;
import com.example.azeem.liarspoker.Enum.Rank;

import java.util.ArrayList;

public class twoPair extends Call {
    private int ranking = 3;

    private Rank valS;
    private Rank valL;

    public twoPair(Rank v1, Rank v2){
        // Swaps so that valS holds the rank comparing greater or equal, giving withinCompare a
        // fixed order.
        if(v1.compareTo(v2) < 0){
            Rank temp = v1;
            v1 = v2;
            v2 = temp;
        }

        valS = v1;
        valL = v2;

        ranking = 3;
    }

    public int getRanking(){
        return ranking;
    }

    @Override
    public boolean validate(ArrayList<Card> pool, boolean isWildcarded) {
        int countS = 0;
        int countL = 0;
        int countW = 0;

        for(Card c : pool){
            if(c.getRank() == valS){
                countS++;
            }

            if(c.getRank() == valL){
                countL++;
            } else {
                // Twos are tallied as wild only when the card is not of rank valL, forming one
                // pool shared by both pairs.
                if(isWildcarded){
                    if(c.getRank() == Rank.TWO){
                        countW++;
                    }
                }
            }
        }

        // Spend wildcards to complete each pair that is short
        if(countS < 2){
            // valS is filled first. For a pool of KING, FIVE, FIVE, TWO with valS KING, countS is
            // 1, countL 2 and countW 1, so one wild lifts countS to 2.
            if((countS + countW) >= 2){
                countW -= (2 - countS);
                countS = 2;
            }
        }

        if(countL < 2){
            if((countL + countW) >= 2){
                countW -= (2 - countL);
                countL = 2;
            }
        }

        return (countS >= 2) && (countL >= 2);
    }

    @Override
    public int withinCompare(Call c2){
        twoPair otherP = (twoPair) c2;
        // Compares valS first and uses valL only on a tie.
        return (valS.compareTo(otherP.valS) == 0) ? valL.compareTo(otherP.valL) : valS.compareTo(otherP.valS);
    }

    @Override
    public String toString(){
        return "Two-Pair " + valS + " and " + valL;
    }
}
