/*
 * Gathers profile fields into one JSON object, with one property per setter, and sends them as a
 * single request body to UserRepository.updateUserProfile. Only fields whose setter was called
 * appear in the object. Calling a setter again overwrites that key, because JsonObject.addProperty
 * replaces an existing member.
 */
package com.talratro.network.request.attention

import com.talratro.repository.UserRepository
import com.talratro.mvp.film.UseCase

import base.network.bean.result.CommonResult

import com.google.gson.JsonObject

import io.reactivex.Observable

class ProfileUpdateLoader : UseCase<CommonResult>()
{
    private val repository: UserRepository

    /**
     * The object is never cleared, so values set before one build are still sent on every later
     * build of the same loader.
     */
    private var profileParams: JsonObject = JsonObject()

    init
    {
        repository = UserRepository()
    }

    fun setAvatar(avatar: String)
    {
        profileParams.addProperty("userAvatar", avatar)
    }

    fun setBackgroundUrl(backgroundUrl: String)
    {
        profileParams.addProperty("backgroundUrl", backgroundUrl)
    }

    fun setBirthday(birthday: String)
    {
        profileParams.addProperty("birthday", birthday)
    }

    fun setIntro(intro: String)
    {
        // The key sent for the intro is "introductions", not the setter's name.
        profileParams.addProperty("introductions", intro)
    }

    fun setUserName(username: String)
    {
        profileParams.addProperty("userName", username)
    }

    fun setGender(gender: Int)
    {
        profileParams.addProperty("gender", gender)
    }

    override fun buildUseCaseObservable(): Observable<CommonResult>
    {
        // The whole object is converted by toRequestBody at build time, so setters called after
        // this point are not part of this request.
        return repository.updateUserProfile(toRequestBody(profileParams))
    }
}
