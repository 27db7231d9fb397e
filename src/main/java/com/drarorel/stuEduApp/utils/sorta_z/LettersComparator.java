/*
 * Two "#" entries compare equal; all other letters use String.compareTo, which is case-sensitive
 * and requires non-null letters.
 */
package com.drarorel.stuEduApp.utils.sorta_z;

import java.util.Comparator;

/**
 * 按首字母 A-Z 排序，"#" 排在最后
 */
public class LettersComparator implements Comparator<AZItemEntity<?>> {

    @Override
    public int compare(AZItemEntity<?> o1, AZItemEntity<?> o2) {
        String l1 = o1.getSortLetters();
        String l2 = o2.getSortLetters();
        boolean other1 = "#".equals(l1);
        boolean other2 = "#".equals(l2);
        if (other1 || other2) {
            // Boolean.compare orders false before true, so the entry marked "#" sorts after any
            // letter.
            return Boolean.compare(other1, other2);
        }
        return l1.compareTo(l2);
    }
}
