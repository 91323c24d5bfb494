package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Action that just delegates to doNothing, for callers that require a Function0.
 */
public final class LessonDetailsEmptyLambda implements Function0 {
	@Override
	public final Object invoke() {
		LessonDetailsBody.Companion.doNothing();
		return Unit.INSTANCE;
	}
}
