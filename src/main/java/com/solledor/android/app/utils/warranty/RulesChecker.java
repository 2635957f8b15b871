/*
 * Runs a list of warranty rules and reduces their outcomes to what should be shown. All rules are
 * calculated first; then the first ERROR in list order is returned alone, an all-NONE list
 * collapses to a single CorrectRule, and any other mix returns the full list.
 */
package com.solledor.android.app.utils.warranty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import java8.util.Optional;
import java8.util.stream.StreamSupport;

public class RulesChecker {

    private List<WarrantyRule> mRules = new ArrayList<>();

    public RulesChecker(List<WarrantyRule> rules) {
        // Keeps the given list itself, replacing the initial empty one.
        this.mRules = rules;
    }

    public List<WarrantyRule> calculate() {
        StreamSupport.stream(mRules).forEach(warrantyRule -> warrantyRule.calculate());

        Optional<WarrantyRule> firstError = StreamSupport.stream(mRules).filter(warrantyRule -> warrantyRule.getResult().equals(RuleResult.ERROR)).findFirst();
        // allMatch is true for an empty list, so a checker with no rules yields a CorrectRule.
        boolean isAllPassed = StreamSupport.stream(mRules).allMatch(warrantyRule -> warrantyRule.getResult().equals(RuleResult.NONE));
        if (firstError.isPresent()) {
            return Collections.singletonList(firstError.get());
        } else if (isAllPassed) {
            return Collections.singletonList(new CorrectRule());
        } else {
            return mRules;
        }
    }

    public enum RuleResult {
        WARRING,
        ERROR,
        NONE,
        EXPIRED,
        NON_INFORMATION,
        CORRECT
    }
}
