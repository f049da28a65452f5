// Stands in for the app's backend server: its state in memory and the work behind each path of com/talratro/api.
package com.talratro.stub.server

import com.google.gson.JsonObject
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64
import java.util.Calendar

/**
 * Every user, follow, like, collect, comment, message, order, captcha and token lives only in this
 * object's collections, seeded from seed.json when it is built, and new ids come from one counter
 * starting at 1000, so unlike a real backend nothing is stored anywhere and a new Backend starts
 * again from the seed.
 */
class Backend {
    private val seed: Seed = StubServer.gson.fromJson(
        Backend::class.java.getResourceAsStream("seed.json")!!.reader(Charsets.UTF_8), Seed::class.java)
    val users = seed.users
    val movies = seed.movies
    val prevues = seed.prevues
    val comments = seed.comments
    val follows = seed.follows.map { it[0] to it[1] }.toMutableSet()      // follower to followed
    val likes = seed.likes.map { it[0] to it[1] }.toMutableSet()          // user to prevue
    val movieCollects = mutableSetOf<Pair<Long, Long>>()                  // user to movie
    private val musicCollects = mutableSetOf<Pair<Long, Long>>()                  // user to music
    private val messages = mutableListOf<Message>()
    val orders = mutableListOf<Map<String, String>>()
    val captchas = HashMap<String, String>()                                       // "account#captchaType" to the code sent
    val tokens = HashMap<String, Long>()
    val uploadTokens = HashSet<String>()
    val files = HashMap<String, ByteArray>()
    var appVersion: JsonObject = seed.appVersion                                   // the newest release; the seed's is the build installed
    private val random = SecureRandom()
    private var nextId = 1000L

    init { // the owners were told what the seed's users did, as of what they do later
        follows.forEach { (from, to) -> notifyFollow(userOf(from), to) }
        likes.forEach { (u, p) -> notifyLike(userOf(u), prevueOf(p)) }
        comments.forEach { notifyComment(it) }
    }

    fun file(key: String): ByteArray? = files[key] ?: if (key.isEmpty()) null
        else Backend::class.java.getResourceAsStream("media/$key")?.use { it.readBytes() }

    private fun ByteArray.hex() = joinToString("") { "%02x".format(it) }

    fun md5(bytes: ByteArray) = MessageDigest.getInstance("MD5").digest(bytes).hex()

    private fun randomHex() = ByteArray(16).also { random.nextBytes(it) }.hex()

    fun findUser(id: Long) = users.firstOrNull { it.userId == id }
    private fun findMovie(id: Long) = movies.firstOrNull { it.movieId == id }
    private fun findPrevue(id: Long) = prevues.firstOrNull { it.prevueId == id }
    private fun findMusic(id: Long) = seed.music.firstOrNull { it.musicId == id }
    private fun userOrBlank(id: Long) = findUser(id) ?: User()
    private fun userOf(id: Long) = findUser(id) ?: throw Fail(4004, "用户不存在")
    private fun movieOf(id: Long) = findMovie(id) ?: throw Fail(4004, "影片不存在")
    private fun prevueOf(id: Long) = findPrevue(id) ?: throw Fail(4004, "作品不存在")
    /** The owner and the cover of the movie or prevue a comment of this kind is on. */
    private fun targetOf(kind: String, refId: Long) =
        if (kind == "movie") movieOf(refId).let { it.userId to it.cover } else prevueOf(refId).let { it.userId to it.cover }
    private fun commentsOn(kind: String, refId: Long) = comments.filter { it.kind == kind && it.refId == refId }
    private fun byAccount(account: String) = users.firstOrNull { account.isNotEmpty() && (it.mobile == account || it.email == account) }
    private fun Call.target() = if (l("searchUserId") > 0) l("searchUserId") else user().userId
    /** 1 if (viewer, id) is in this set of user-to-something pairs, else 0 (and 0 for no viewer). */
    private fun Set<Pair<Long, Long>>.flag(viewer: User?, id: Long) = if (viewer != null && (viewer.userId to id) in this) 1 else 0
    private fun attent(viewer: User?, userId: Long) = follows.flag(viewer, userId)

    // ------------------------------------------------------------------ accounts

    private fun checkCaptcha(account: String, type: String, captcha: String) {
        if (captcha.isEmpty() || captchas["$account#$type"] != captcha) throw Fail(4001, "验证码错误")
        captchas.remove("$account#$type")
    }

    private fun signIn(u: User): Map<String, Any?> {
        val token = randomHex()
        tokens[token] = u.userId
        return userBean(u, u, token)
    }

    private fun newUser(account: String) = User(userId = nextId, userName = "user${nextId++}").also {
        if ('@' in account) it.email = account else it.mobile = account
        users.add(it)
    }

    private fun login(c: Call): Map<String, Any?> {
        val mobile = c.s("mobile")
        fun byCaptcha(): User {
            checkCaptcha(mobile, "1", c.s("captcha"))
            return byAccount(mobile) ?: newUser(mobile)
        }
        return when (c.s("loginMethod")) {
            "1" -> signIn(byCaptcha())
            "2" -> signIn(byAccount(mobile)?.takeIf { it.password.isNotEmpty() && it.password == c.s("password") }
                ?: throw Fail(4003, "账号或密码错误"))
            "3" -> {
                val unionid = c.s("unionid")
                if (unionid.isEmpty()) throw Fail(4001, "缺少第三方账号")
                if (mobile.isEmpty()) signIn(users.firstOrNull { it.unionid == unionid } ?: throw Fail(4200, "请绑定手机号"))
                else signIn(byCaptcha().also { it.unionid = unionid })
            }
            else -> throw Fail(4001, "不支持的登录方式")
        }
    }

    // ------------------------------------------------------------------ what the app reads

    private fun age(birthday: String) = birthday.take(4).toIntOrNull()?.let { Calendar.getInstance().get(Calendar.YEAR) - it } ?: 0

    private fun userBean(u: User, viewer: User?, token: String = "") = mapOf(
        "age" to age(u.birthday), "completeInfo" to u.completeInfo, "gender" to u.gender, "introductions" to u.introductions,
        "isAuth" to u.isAuth, "mobile" to (if (viewer?.userId == u.userId) u.mobile else ""), "token" to token,
        "avatar" to u.avatar, "userId" to u.userId, "userName" to u.userName, "city" to u.city, "birthday" to u.birthday,
        "isAttent" to attent(viewer, u.userId), "backgroundUrl" to u.backgroundUrl, "isVip" to u.isVip, "authType" to u.authType)

    private fun movieBean(m: Movie, viewer: User?): Map<String, Any?> {
        val owner = userOrBlank(m.userId)
        return mapOf(
            "director" to m.director, "duration" to m.duration, "movieId" to m.movieId, "movieName" to m.movieName,
            "url" to m.url, "cover" to m.cover, "userId" to m.userId, "avatar" to owner.avatar,
            "collectCount" to movieCollects.count { it.second == m.movieId },
            "commentCount" to commentsOn("movie", m.movieId).size,
            "isAttent" to attent(viewer, m.userId), "isAuth" to owner.isAuth,
            "isCollected" to movieCollects.flag(viewer, m.movieId),
            "actorInfo" to m.actorInfo, "intro" to m.intro,
            "movieTypeName" to (seed.types.firstOrNull { it.movieTypeId == m.movieTypeId }?.typeName ?: ""),
            "isFree" to m.isFree, "isBuy" to 0, "price" to m.price, "isRoadshow" to m.isRoadshow, "movieStatus" to m.movieStatus)
    }

    private fun prevueBean(p: Prevue, viewer: User?): Map<String, Any?> {
        val owner = userOrBlank(p.userId)
        return mapOf(
            "avatar" to owner.avatar, "isAuth" to owner.isAuth,
            "isLiked" to likes.flag(viewer, p.prevueId),
            "likeCount" to likes.count { it.second == p.prevueId }, "movieId" to p.movieId,
            "movieRefInfo" to findMovie(p.movieId)?.let { movieBean(it, viewer) },
            "prevueId" to p.prevueId, "prevueName" to p.prevueName, "url" to p.url, "userName" to owner.userName,
            "cover" to p.cover, "userId" to p.userId, "isAttent" to attent(viewer, p.userId), "isVip" to owner.isVip,
            "authType" to owner.authType, "commentCount" to commentsOn("prevue", p.prevueId).size)
    }

    private fun commentBean(c: Comment): Map<String, Any?> {
        val u = userOrBlank(c.userId)
        val movie = c.kind == "movie"
        return mapOf(
            "content" to c.content, "movieCommentId" to (if (movie) c.id else 0L), "prevueCommentId" to (if (movie) 0L else c.id),
            "movieId" to (if (movie) c.refId else findPrevue(c.refId)?.movieId ?: 0L),
            "userAvatar" to u.avatar, "userName" to u.userName, "userId" to c.userId, "commentTime" to c.time)
    }

    private fun musicBean(m: Music, viewer: User?) = mapOf(
        "author" to m.author, "isCollected" to musicCollects.flag(viewer, m.musicId),
        "musicId" to m.musicId, "musicName" to m.musicName, "url" to m.url, "duration" to m.duration)

    private fun filmBean(f: FilmList, viewer: User?) = mapOf(
        "filmListCover" to f.filmListCover, "filmListId" to f.filmListId, "filmListName" to f.filmListName,
        "index" to f.index, "updateTime" to f.updateTime, "filmListDesc" to f.filmListDesc,
        "movieList" to f.movieIds.mapNotNull { findMovie(it) }.map { m ->
            val o = userOrBlank(m.userId)
            movieBean(m, viewer) + mapOf("isJoinSelection" to m.isJoinSelection, "isRecommend" to m.isRecommend, "pv" to m.pv,
                "userInfo" to mapOf("age" to age(o.birthday), "ameId" to o.userId.toString(), "avatar" to o.avatar,
                    "backgroundUrl" to o.backgroundUrl, "birthday" to (o.birthday.filter { it.isDigit() }.toIntOrNull() ?: 0),
                    "city" to o.city, "gender" to o.gender, "introductions" to o.introductions, "isAuth" to o.isAuth,
                    "userId" to o.userId, "userName" to o.userName))
        })

    private fun messageBean(m: Message, viewer: User): Map<String, Any?> {
        val from = userOrBlank(m.fromUserId)
        return mapOf(
            "content" to m.content, "messageTime" to m.messageTime, "messageType" to m.messageType, "refId" to m.refId,
            "refPic" to m.refPic, "userAvatar" to from.avatar, "userId" to m.fromUserId, "userName" to from.userName,
            "isAttent" to attent(viewer, m.fromUserId))
    }

    /** One page of the list, pageIndex counted from 1; without pageSize the whole list is one page. */
    private fun Call.page(list: List<Any?>): Page {
        val size = i("pageSize").takeIf { it > 0 } ?: maxOf(list.size, 1)
        val index = maxOf(i("pageIndex"), 1)
        val from = minOf((index - 1) * size, list.size)
        val to = minOf(from + size, list.size)
        return Page(mapOf("data" to list.subList(from, to), "totalResults" to list.size,
            "totalPage" to (list.size + size - 1) / size, "pageSize" to size, "success" to true,
            "hasNext" to (to < list.size), "hasPrevious" to (index > 1)))
    }

    // ------------------------------------------------------------------ what users do

    private fun notify(to: Long, from: User, type: Int, refId: Long, refPic: String, content: String) {
        if (to != from.userId) messages.add(Message(to, type, from.userId, refId, refPic, content, System.currentTimeMillis()))
    }

    private fun notifyFollow(from: User, to: Long) = notify(to, from, 1, from.userId, from.avatar, "关注了你")

    private fun notifyLike(from: User, p: Prevue) = notify(p.userId, from, 2, p.prevueId, p.cover, "赞了你的作品")

    private fun notifyComment(c: Comment) {
        val (owner, pic) = targetOf(c.kind, c.refId)
        notify(owner, userOf(c.userId), 4, c.refId, pic, "评论了你：" + c.content)
    }

    private fun <T> MutableSet<T>.switch(on: Boolean, item: T) = if (on) add(item) else { remove(item); false }

    private fun comment(c: Call, kind: String, refId: Long) {
        targetOf(kind, refId)      // a missing movie or prevue answers 4004 before the user is asked for
        val me = c.user()
        if (c.s("content").isBlank()) throw Fail(4001, "评论内容不能为空")
        val comment = Comment(nextId++, kind, refId, me.userId, c.s("content"), System.currentTimeMillis())
        comments.add(comment)
        notifyComment(comment)
    }

    private fun deleteComment(c: Call, kind: String, id: Long) {
        val me = c.user()
        val comment = comments.firstOrNull { it.kind == kind && it.id == id } ?: throw Fail(4004, "评论不存在")
        val owner = targetOf(kind, comment.refId).first
        if (me.userId != comment.userId && me.userId != owner) throw Fail(4003, "无权删除")
        comments.remove(comment)
    }

    /** An order waiting for WeChat payment, which is not here, so it is never paid. */
    private fun order(c: Call, movieId: Long): Map<String, String> {
        val me = c.user()
        val movie = movieOf(movieId)
        val fields = linkedMapOf("noncestr" to randomHex(), "orderNo" to "SO" + (nextId++), "payPrice" to movie.price,
            "prepayId" to "", "timeStamp" to (System.currentTimeMillis() / 1000).toString())
        // The sign is the MD5 hex of the fields written as key=value, joined by & in the order
        // they were put, with no merchant key; a WeChat Pay sign sorts the keys, appends the
        // merchant key and upper-cases the digest, so this one matches it only in shape.
        val order = fields + ("sign" to md5(fields.entries.joinToString("&").toByteArray()))
        orders.add(order + mapOf("userId" to me.userId.toString(), "movieId" to movieId.toString(), "paid" to "0"))
        return order
    }

    private fun messageIndexItem(me: User, type: Int): Map<String, Any?> {
        val mine = messages.filter { it.toUserId == me.userId && it.messageType == type }
        return mapOf("content" to (mine.lastOrNull()?.let { userOrBlank(it.fromUserId).userName + " " + it.content } ?: ""),
            "count" to mine.count { !it.read }, "messageType" to type)
    }

    private fun on(work: Call.() -> Any?) = work

    private val movieInfo = on { movieBean(movieOf(l("movieId")), me) }

    /** Each route by "METHOD path"; a test may wrap one (e.g. to answer late). */
    val routes: MutableMap<String, Call.() -> Any?> = mutableMapOf(
        // ---------------------------------------------------------- SystemApi
        "POST oauth/oauth-rest/send-captcha" to on {
            val account = s("mobile").ifEmpty { s("email") }
            if (account.isEmpty()) throw Fail(4001, "请填写手机号或邮箱")
            val code = (100000 + random.nextInt(900000)).toString()
            captchas["$account#${s("captchaType").ifEmpty { "1" }}"] = code
            // Where a real captcha service would text or mail the code, here it is only printed to
            // standard output, so it reaches no phone or mailbox and can only be read from the
            // server's log.
            println("[stub-server] captcha $code for $account (captchaType ${s("captchaType")})")
            null
        },
        "POST oauth/oauth-rest/register" to on {
            checkCaptcha(s("account"), "1", s("captcha"))
            if (byAccount(s("account")) != null) throw Fail(4005, "账号已注册")
            signIn(newUser(s("account")).also { it.password = s("password") })
        },
        "POST oauth/oauth-rest/login" to on { login(this) },
        "POST oauth/oauth-rest/forget-password" to on {
            checkCaptcha(s("account"), "2", s("captcha"))
            (byAccount(s("account")) ?: throw Fail(4004, "账号不存在")).password = s("password")
            null
        },
        "GET system/system-rest/splash-show" to on { seed.splash },
        "POST system/system-rest/banner-list" to on { seed.banners.filter { it.get("bannerType")?.asInt == i("bannerType") } },
        "GET system/system-rest/ame-app-info" to on {
            mapOf("appVersionVO" to appVersion.takeIf { it["currentVersion"].asInt > seed.appVersion["currentVersion"].asInt })
        },
        "POST system/system-rest/bucket-token" to on {
            user()
            // The policy is a Qiniu put policy (scope and a deadline one hour ahead in epoch
            // seconds), and the token below has Qiniu's key:signature:encoded-policy shape, but
            // its key is the fixed word stub and its signature random hex, so the Qiniu service
            // would reject it; it is only remembered in uploadTokens.
            val policy = JsonObject().apply {
                addProperty("scope", "stub-bucket")
                addProperty("deadline", System.currentTimeMillis() / 1000 + 3600)
            }
            val encoded = Base64.getUrlEncoder().encodeToString(policy.toString().toByteArray())
            ("stub:" + randomHex() + ":" + encoded).also { uploadTokens.add(it) }
        },

        // ---------------------------------------------------------- UserApi
        "GET movie/movie-rest/user-ame-info" to on {
            val u = userOf(target())
            val myPrevues = prevues.filter { it.userId == u.userId }.map { it.prevueId }
            mapOf("baseUserVO" to userBean(u, me), "isAttent" to attent(me, u.userId), "userDuty" to u.userDuty,
                "userMovieInfo" to mapOf(
                    "attentCount" to follows.count { it.first == u.userId }, "fansCount" to follows.count { it.second == u.userId },
                    "prevueCount" to myPrevues.size, "movieCount" to movies.count { it.userId == u.userId },
                    "likeCount" to likes.count { it.first == u.userId }, "collectCount" to movieCollects.count { it.first == u.userId },
                    "hot" to likes.count { it.second in myPrevues }))
        },
        "POST oauth/oauth-rest/switch-user-attention" to on {
            val me = user()
            val other = userOf(l("attentionUserId"))
            if (other.userId == me.userId) throw Fail(4001, "不能关注自己")
            if (follows.switch(i("isAttent") == 1, me.userId to other.userId)) notifyFollow(me, other.userId)
            null
        },
        "GET oauth/oauth-rest/search-user" to on {
            page(users.filter { it.userName.contains(s("userName"), true) }.map { userBean(it, me) })
        },
        "GET oauth/oauth-rest/attent-user-list" to on {
            val id = target()
            val ids = if (i("attentStauts") == 2) follows.filter { it.second == id }.map { it.first }
                else follows.filter { it.first == id }.map { it.second }
            page(ids.reversed().mapNotNull { findUser(it) }.map { userBean(it, me) })
        },
        "POST oauth/oauth-rest/complete-marterial" to on {
            user().apply {
                avatar = s("avatar"); userName = s("userName"); gender = i("gender"); birthday = s("birthday"); completeInfo = true
            }
            null
        },
        "POST oauth/oauth-rest/update-user-extendinfo" to on {
            user().apply {
                if (has("userAvatar")) avatar = s("userAvatar")
                if (has("backgroundUrl")) backgroundUrl = s("backgroundUrl")
                if (has("birthday")) birthday = s("birthday")
                if (params.containsKey("introductions")) introductions = s("introductions")
                if (has("userName")) userName = s("userName")
                if (has("gender")) gender = i("gender")
            }
            null
        },

        // ---------------------------------------------------------- MovieApi: movies
        "POST movie/movie-rest/movie-list" to on {
            page(movies.filter {
                (i("movieStatus") == 0 || it.movieStatus == i("movieStatus")) && it.movieName.contains(s("movieName"), true) &&
                    (l("userId") == 0L || it.userId == l("userId")) && (i("movieTypeId") == 0 || it.movieTypeId == i("movieTypeId")) &&
                    (i("movieClazzId") == 0 || it.movieClazzId == i("movieClazzId"))
            }.sortedByDescending { it.movieId }.map { movieBean(it, me) })
        },
        "GET movie/movie-rest/movie-type-list" to on { seed.types },
        "GET movie/movie-rest/movie-clazz-list" to on { seed.classes },
        "GET movie/movie-rest/movie-info" to movieInfo,
        "GET movie/movie-rest/movie-base-info" to movieInfo,
        "GET movie/movie-rest/film-list-info" to on {
            filmBean(seed.filmLists.firstOrNull { it.filmListId.toLong() == l("filmListId") } ?: throw Fail(4004, "片单不存在"), me)
        },
        "POST movie/movie-rest/switch-collect-movie" to on {
            val me = user()
            val m = movieOf(l("movieId"))
            if (movieCollects.switch(i("isCollect") == 1, me.userId to m.movieId)) notify(m.userId, me, 3, m.movieId, m.cover, "收藏了你的影片")
            null
        },
        "GET movie/movie-rest/collect-movie-list" to on {
            val id = target()
            page(movieCollects.filter { it.first == id }.reversed().map { movieBean(movieOf(it.second), me) })
        },
        "GET movie/movie-rest/movie-comment-list" to on {
            page(commentsOn("movie", l("movieId")).reversed().map { commentBean(it) })
        },
        "POST movie/movie-rest/comment-movie" to on { comment(this, "movie", l("movieId")); null },
        "POST movie/movie-rest/manage/delete-comment" to on { deleteComment(this, "movie", l("movieCommentId")); null },
        "POST movie/movie-rest/order-movie" to on { order(this, l("movieId")) },
        "POST movie/movie-rest/order-objective" to on { order(this, l("objectiveId")) },

        // ---------------------------------------------------------- MovieApi: music and transitions
        "POST movie/movie-rest/music-list" to on {
            page(seed.music.filter { it.musicName.contains(s("musicName"), true) || it.author.contains(s("musicName"), true) }
                .map { musicBean(it, me) })
        },
        "POST movie/movie-rest/switch-collect-music" to on {
            val me = user()
            val m = findMusic(l("musicId")) ?: throw Fail(4004, "音乐不存在")
            musicCollects.switch(i("isCollect") == 1, me.userId to m.musicId)
            null
        },
        "GET movie/movie-rest/collect-music-list" to on {
            val me = user()
            page(musicCollects.filter { it.first == me.userId }.reversed()
                .mapNotNull { findMusic(it.second) }.map { musicBean(it, me) })
        },
        "GET movie/movie-rest/transition-movie-list" to on {
            page(seed.transitions.filter { it.get("status")?.asInt == i("status") })
        },

        // ---------------------------------------------------------- MovieApi: prevues
        "POST movie/movie-rest/prevue-list" to on {
            val found = prevues.filter {
                it.prevueName.contains(s("prevueName"), true) && (l("userId") == 0L || it.userId == l("userId")) &&
                    (s("isRecommend") != "1" || it.isRecommend == 1)
            }.sortedByDescending { it.prevueId }
            page((if (s("sortType") == "1") found.sortedByDescending { p -> likes.count { it.second == p.prevueId } } else found)
                .map { prevueBean(it, me) })
        },
        "POST movie/movie-rest/switch-like-prevue" to on {
            val me = user()
            val p = prevueOf(l("prevueId"))
            if (likes.switch(i("isLike") == 1, me.userId to p.prevueId)) notifyLike(me, p)
            null
        },
        "GET movie/movie-rest/like-prevue-list" to on {
            val id = target()
            page(likes.filter { it.first == id }.reversed().map { prevueBean(prevueOf(it.second), me) })
        },
        "GET movie/movie-rest/prevue-comment-list" to on {
            page(commentsOn("prevue", l("prevueId")).reversed().map { commentBean(it) })
        },
        "POST movie/movie-rest/comment-prevue" to on { comment(this, "prevue", l("prevueId")); null },
        "POST movie/movie-rest/delete-prevue-comment" to on { deleteComment(this, "prevue", l("prevueCommentId")); null },
        "POST movie/movie-rest/manage/delete-prevue" to on {
            val p = prevueOf(l("prevueId"))
            if (p.userId != user().userId) throw Fail(4003, "无权删除")
            prevues.remove(p)
            likes.removeAll { it.second == p.prevueId }
            comments.removeAll(commentsOn("prevue", p.prevueId))
            null
        },
        "POST movie/movie-rest/save-prevue" to on {
            val me = user()
            if (s("url").isEmpty()) throw Fail(4001, "缺少视频")
            Prevue(nextId++, me.userId, l("movieId"), s("prevueName"), s("url"), s("cover")).also { prevues.add(it) }.prevueId
        },

        // ---------------------------------------------------------- MovieApi: messages
        "GET movie/movie-rest/message-index" to on {
            val me = user()
            mapOf("fans" to messageIndexItem(me, 1), "like" to messageIndexItem(me, 2),
                "collect" to messageIndexItem(me, 3), "comment" to messageIndexItem(me, 4))
        },
        "GET movie/movie-rest/message-list" to on {
            val me = user()
            val mine = messages.filter { it.toUserId == me.userId && it.messageType == i("messageType") }.reversed()
            page(mine.map { messageBean(it, me) }).also { mine.forEach { it.read = true } }
        }
    )
}
