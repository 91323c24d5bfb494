package com.melnolin.mesogjuhet.Model

/** A Google Cloud Text-to-Speech voice and the teacher name it is shown under. */
data class VoiceModel(
    val teacherName: String,
    val languageCode: String,
    val ssmlGender: String,
    val name: String
)

/** The Italian voices the user can choose from. */
object VoiceModels {
    val femaleVoice1 = VoiceModel("Giulia", "it-IT", "FEMALE", "it-IT-Standard-A")
    val femaleVoice2 = VoiceModel("Sofia", "it-IT", "FEMALE", "it-IT-Standard-B")
    val maleVoice1 = VoiceModel("Marco", "it-IT", "MALE", "it-IT-Standard-C")
    val maleVoice2 = VoiceModel("Luca", "it-IT", "MALE", "it-IT-Standard-D")
}
