/*
 * Holds two fixed lists that are built once, when the class initialises: level keys and learning
 * goals. Their order comes straight from the literal order in the static block, so any code that
 * picks an entry by index depends on that order staying put.
 */
package unnamed;

import com.melnolin.mesogjuhet.Model.LearningGoal;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LearningConstants {
    /**
     * Four string keys ordered from beginner to advanced; index 0 is level_beginner and index 3 is
     * level_advanced.
     */
    public static final List<String> levelKeys;
    public static final List<LearningGoal> learningGoals;

    static {
        levelKeys = CollectionsKt.listOf(new String[]{"level_beginner", "level_elementary", "level_intermediate", "level_advanced"});
        // Each goal pairs an English label with a resource id. The array length has to match the
        // number of slots filled below, or listOf receives null entries.
        LearningGoal[] goals = new LearningGoal[15];
        goals[0] = new LearningGoal("Improve Conversation Skills", 2131886317);
        goals[1] = new LearningGoal("Expand Vocabulary", 2131886327);
        goals[2] = new LearningGoal("Understand Native Speakers", 2131886316);
        goals[3] = new LearningGoal("Improve Pronunciation", 2131886324);
        goals[4] = new LearningGoal("Prepare for Travel", 2131886326);
        goals[5] = new LearningGoal("Achieve a Certification", 2131886315);
        goals[6] = new LearningGoal("Enhance Reading Skills", 2131886325);
        goals[7] = new LearningGoal("Improve Writing Skills", 2131886328);
        goals[8] = new LearningGoal("Cultural Understanding", 2131886319);
        goals[9] = new LearningGoal("Boost Career Opportunities", 2131886314);
        goals[10] = new LearningGoal("Improve Listening Skills", 2131886322);
        goals[11] = new LearningGoal("Practice Daily", 2131886320);
        goals[12] = new LearningGoal("Learn Essential Phrases", 2131886323);
        goals[13] = new LearningGoal("Master Grammar", 2131886321);
        goals[14] = new LearningGoal("Participate in Conversations", 2131886318);
        learningGoals = CollectionsKt.listOf(goals);
    }
}
