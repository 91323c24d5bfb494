package com.melnolin.mesogjuhet.Database.Firebase;

import app.callbacks.WordGeneratorViewModel;

import com.melnolin.mesogjuhet.Model.Lesson;
import com.melnolin.mesogjuhet.Model.LessonData;
import com.melnolin.mesogjuhet.OpenAI_Features.NavHost.AiChatNavHostKt;
import com.melnolin.mesogjuhet.Util.TimerManager;

import java.io.File;

import androidx.navigation.NavGraphBuilder;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Routes the call to one of several handlers chosen by {@code variant}.
 */
public final class FirebaseInvoker implements Function1 {
    /**
     * Selects the handler: 0 routes to the lesson data callback, and any other value builds the
     * navigation graph.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * The four objects are stored untyped. Their runtime types must match the casts in the branch
     * chosen by variant, or invoke throws ClassCastException.
     */
    public FirebaseInvoker(Object first, Object second, Object third, Object fourth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // The argument must be a LessonData, and first to fourth must hold a Function1, a
                // String, a Lesson and a File, in that order.
                ChatAiFirebase.INSTANCE.onLessonDataReceived((Function1) this.first, (String) this.second, (Lesson) this.third, (File) this.fourth, (LessonData) argument);
                return Unit.INSTANCE;
            default:
                // Every variant other than 0 lands here, so any unknown value is treated as the
                // navigation-graph case.
                NavGraphBuilder navGraph = (NavGraphBuilder) argument;
                AiChatNavHostKt.buildNavGraph(navGraph, (WordGeneratorViewModel) this.first, (TimerManager) this.second, (Function0) this.third, (NavHostController) this.fourth);
                return Unit.INSTANCE;
        }
    }
}
