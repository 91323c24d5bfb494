package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import m3.a_2;

/**
 * Action that just delegates to doNothing, for callers that require an a_2.
 */
public final class LessonDetailsEmptyLambda implements a_2 {
	@Override
	public final Object invoke() {
		return LessonDetailsScreenKt$LessonDetailsScreen$8.doNothing();
	}
}
