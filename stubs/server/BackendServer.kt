// Stands in for the app's backend: an HTTP server on this machine that keeps its state in memory and
// answers the app's form POSTs with JSON in the shape of the app's bean classes.
package server

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import javax.imageio.ImageIO

object BackendServer {
    data class Hero(val ip_id: String, val name: String, val nickname: String, val constellation: String, val price: Int, val speed: Int)
    data class LedgerType(val li_id: String, val name: String, val income: Boolean)
    class Ledger(val type: LedgerType, val money: Double, val time: String)
    class Note(val amount: String, val time: String, val name: String)

    class User(val id: Int, val wx: Boolean, val joined: LocalDate) {
        var token = ""
        var parent: User? = null
        var balance = 0
        var drawn = 0.0
        var bonusGiven = false
        var advTurn = 0
        val heroes = mutableListOf(HEROES[0])
        val signs = mutableSetOf<LocalDate>()
        val profits = mutableListOf<Note>()
        val draws = mutableListOf<Note>()
        val ledger = mutableListOf<Ledger>()
        val habits = mutableMapOf<LocalDate, Array<Any>>()
        val reports = mutableListOf<Map<String, String>>()
        val code get() = (100000 + id).toString()
        val nick get() = (if (wx) "微信用户" else "支付宝用户") + id
    }

    // Each hero raises the fight reward and the withdraw percent by its speed; the first is owned
    // from the start.
    val HEROES = listOf(
        Hero("1", "小乐", "新手", "白羊座", 0, 5), Hero("2", "阿岩", "石匠", "金牛座", 50, 10),
        Hero("3", "青岚", "风行者", "双子座", 120, 15), Hero("4", "赤焰", "炎术士", "狮子座", 300, 20),
        Hero("5", "玄冰", "寒霜使", "摩羯座", 600, 25), Hero("6", "星河", "占星师", "天秤座", 1200, 30),
        Hero("7", "雷鸣", "雷霆王", "天蝎座", 2500, 40), Hero("8", "曜日", "光明神", "射手座", 5000, 50)
    )
    val TYPES = listOf("工资", "奖金", "理财", "其他").mapIndexed { i, n -> LedgerType("${101 + i}", n, true) } +
        listOf("餐饮", "交通", "购物", "娱乐", "居住", "其他").mapIndexed { i, n -> LedgerType("${201 + i}", n, false) }
    val HABITS = listOf("起床", "喝水", "微笑", "深呼吸", "早餐", "午餐", "晚餐", "睡觉")
    val ARTICLES = mapOf(
        "991" to "<h3>隐私政策</h3><p>我们只保存登录凭证、打卡、记账和奖励记录，用于提供这些功能，不向第三方出售您的信息。</p>",
        "992" to "<h3>用户协议</h3><p>使用本应用即表示同意本协议。贝壳只在本应用内使用，提现以实际到账为准。</p>"
    )
    const val BONUS = 100
    const val DRAW = 100

    private val gson = Gson()
    private val users = mutableMapOf<String, User>()
    private var server: HttpServer? = null

    fun start(port: Int = 8765) {
        stop()
        users.clear()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toInt() ?: 8765
        start(port)
        println("Backend stand-in listening on http://localhost:$port/")
    }

    private fun handle(ex: HttpExchange) {
        val seg = ex.requestURI.path.trim('/').split('/')
        if (seg[0] == "img") return send(ex, "image/png", image(seg.last()))
        val body = ex.requestBody.readBytes().toString(Charsets.UTF_8)
        val p = listOfNotNull(ex.requestURI.rawQuery, body).joinToString("&").split('&').filter { '=' in it }
            .associate { dec(it.substringBefore('=')) to dec(it.substringAfter('=')) }
        val img = "http://" + ex.requestHeaders.getFirst("Host") + "/img/"
        val answer = try {
            synchronized(this) { answer(seg[0], seg.getOrNull(1), p, img) }
        } catch (e: Exception) {
            fail(500, "服务器错误：$e")
        }
        send(ex, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun answer(name: String, arg: String?, p: Map<String, String>, img: String): Map<String, Any?> {
        when (name) {
            "login", "wxLogin" -> return login(name == "wxLogin", p)
            "article" -> return ARTICLES[arg.orEmpty()]?.let { ok(mapOf("content" to it)) } ?: fail(404, "文章不存在")
        }
        val u = users.values.firstOrNull { it.token.isNotEmpty() && it.token == p["token"] }
            ?: return fail(1001, "登录已失效，请重新登录")
        val today = LocalDate.now()
        return when (name) {
            "userInfo" -> ok(mapOf(
                "nickName" to u.nick, "avatarUrl" to img + "u${u.id}.png", "balance" to "${u.balance}",
                "countDay" to ChronoUnit.DAYS.between(u.joined, today).toInt() + 1,
                "countLedger" to "${u.ledger.size}", "drawNumber" to fmt(u.drawn), "isBind" to flag(u.wx),
                "referralCode" to u.code, "isParent" to flag(u.parent != null), "isSign" to flag(today in u.signs),
                "signViews" to "已连续签到${streak(u, today)}天"
            ))
            "bindParent" -> {
                val parent = users.values.firstOrNull { it.code == p["referralCode"] }
                when {
                    u.parent != null -> fail(400, "已绑定过邀请码")
                    parent == null -> fail(400, "邀请码不存在")
                    parent === u -> fail(400, "不能绑定自己的邀请码")
                    else -> ok(null, "绑定成功").also { u.parent = parent }
                }
            }
            "config" -> ok(mapOf("is_popup" to flag(u.bonusGiven), "bonus" to if (u.bonusGiven) "0" else "$BONUS"))
            "defaults" -> {
                if (!u.bonusGiven) credit(u, BONUS, "新人奖励")
                u.bonusGiven = true
                ok(null)
            }
            "zilvToday" -> ok(habitData(habits(u, today)))
            "zilvTodayCheck" -> {
                val i = (p["noid"]?.toIntOrNull() ?: 0) - 1
                if (i !in 0..7) return fail(400, "打卡项目不存在")
                val h = habits(u, today)
                h[i] = if (i in 1..3) h[i] as Int + 1 else p["inpText"].takeUnless { it.isNullOrBlank() } ?: time("HH:mm")
                ok(habitData(h), HABITS[i] + "打卡成功，" + if (i in 1..3) "今日第${h[i]}次" else "时间${h[i]}")
            }
            "adv" -> ok(mapOf("adStatus" to 1, "advType" to u.advTurn++ % 8 + 1))
            "reportAdv" -> ok(null, "已记录").also { u.reports.add(p - "token") }
            "hero" -> u.heroes.last().let { top ->
                ok(mapOf(
                    "heroImg" to img + top.ip_id + ".png", "name" to top.name,
                    "heroTip" to "已拥有${u.heroes.size}个英雄，收获提速${percent(u)}% >",
                    "tiqu" to "贝壳${u.balance}，兑换比例${percent(u)}% >"
                ))
            }
            "starWar" -> ok(mapOf("warCode" to 1, "add_money" to "${credit(u, fightReward(u), "战斗奖励")}"), "战斗胜利")
            "threeWar" -> when {
                p["type"] != "1" -> ok(mapOf("add_money" to "${credit(u, 3 * fightReward(u), "三连击奖励")}", "warCode" to 1), "三连击成功")
                today in u.signs -> ok(mapOf("add_money" to "0", "warCode" to 2), "今日已签到")
                else -> {
                    u.signs.add(today)
                    val add = credit(u, 20 + 5 * minOf(streak(u, today), 7), "签到奖励")
                    ok(mapOf("add_money" to "$add", "warCode" to 1), "签到成功")
                }
            }
            "myHero" -> ok(mapOf("hero" to u.heroes.map { heroData(it, img) }, "balance" to "${u.balance}", "sort" to "${percent(u)}"))
            "heroList" -> {
                val rest = HEROES - u.heroes.toSet()
                ok(mapOf("myHero" to u.heroes.map { heroData(it, img) }, "allHero" to rest.map { heroData(it, img) },
                    "isMy" to u.heroes.size, "isAll" to rest.size))
            }
            "heroInfo" -> HEROES.find { it.ip_id == p["ip_id"] }?.let { ok(heroData(it, img)) } ?: fail(404, "英雄不存在")
            "getHero" -> {
                val h = HEROES.find { it.ip_id == p["ip_id"] }
                when {
                    h == null || h in u.heroes -> fail(400, "英雄不存在或已获得")
                    h != HEROES.first { it !in u.heroes } -> fail(400, "需先解锁前面的英雄")
                    u.balance < h.price -> ok(mapOf("getCode" to 0, "money" to h.price - u.balance), "贝壳不足")
                    else -> {
                        u.balance -= h.price
                        u.heroes.add(h)
                        ok(mapOf("getCode" to 1, "money" to 0), "解锁成功")
                    }
                }
            }
            "drawPercent" -> ok(mapOf(
                "allHero" to u.heroes.map { mapOf("name" to it.name, "nickname" to it.nickname, "sort" to it.speed) },
                "name" to u.heroes.last().name, "nickname" to u.heroes.last().nickname, "percent" to percent(u),
                "percentTip" to "当前兑换比例${percent(u)}%，每${DRAW}贝壳可提现${fmt(drawValue(u))}元"
            ))
            "drawApply" -> {
                val v = drawValue(u)
                val msg = when {
                    !u.wx -> "请先绑定微信"
                    u.balance < DRAW -> "贝壳不足${DRAW}个，暂不能提现"
                    else -> null
                }
                if (msg == null) {
                    u.balance -= DRAW
                    u.drawn += v
                    u.draws.add(0, Note(fmt(v), time(), "提现"))
                }
                val m = msg ?: "提现${fmt(v)}元申请成功"
                ok(mapOf("applyMessage" to m, "applyStatus" to flag(msg == null), "drawBalance" to if (msg == null) v else 0.0,
                    "nickName" to u.nick, "time" to time()), m)
            }
            "profitRecord" -> ok(mapOf("statusCode" to 200,
                "notesList" to u.profits.map { mapOf("add_money" to it.amount, "add_time" to it.time, "name" to it.name) }))
            "withdrawRecord" -> ok(mapOf("statusCode" to 200,
                "drawNotes" to u.draws.map { mapOf("drawBalance" to it.amount, "drawTime" to it.time) }))
            "accountList" -> {
                val month = u.ledger.filter { it.time.startsWith(time("yyyy-MM")) }
                fun total(income: Boolean) = fmt(month.filter { it.type.income == income }.sumOf { it.money })
                ok(mapOf(
                    "year" to "${today.year}", "month" to "${today.monthValue}", "count" to month.size,
                    "shouru" to total(true), "zhichu" to total(false),
                    "ledgerList" to month.map {
                        mapOf("add_time" to it.time, "icon" to img + "t${it.type.li_id}.png", "money" to fmt(it.money),
                            "name" to it.type.name, "type" to if (it.type.income) "+" else "-")
                    }
                ))
            }
            "accountType" -> {
                val list = { income: Boolean ->
                    TYPES.filter { it.income == income }.map { mapOf("li_id" to it.li_id, "name" to it.name, "icon" to img + "t${it.li_id}.png") }
                }
                ok(mapOf("shouru" to list(true), "zhichu" to list(false)))
            }
            "addAccount" -> {
                // isShow 1 is income, 2 expense; isMoney is the type's li_id.
                val t = TYPES.find { it.li_id == p["isMoney"] && (if (it.income) "1" else "2") == p["isShow"] }
                val money = p["moneyNum"]?.toDoubleOrNull() ?: 0.0
                if (t == null || money <= 0) fail(400, "记账类型或金额无效")
                else ok(null, "记账成功").also { u.ledger.add(0, Ledger(t, money, time())) }
            }
            else -> fail(404, "未知接口：$name")
        }
    }

    private fun login(wx: Boolean, p: Map<String, String>): Map<String, Any?> {
        val code = p["code"].orEmpty()
        if (code.isEmpty()) return ok(mapOf("token" to "0", "errorMessage" to "授权码为空，登录失败", "user_id" to ""))
        val u = users.getOrPut((if (wx) "wx:" else "ali:") + code) {
            User(users.size + 1, wx, LocalDate.now()).also { n -> n.parent = users.values.firstOrNull { it.code == p["parentId"] } }
        }
        u.token = UUID.randomUUID().toString()
        return ok(mapOf("token" to u.token, "errorMessage" to "", "user_id" to "${u.id}"), "登录成功")
    }

    private fun ok(data: Any?, message: String = "success") = mapOf("statusCode" to 200, "message" to message, "data" to data)
    private fun fail(code: Int, message: String) = mapOf<String, Any?>("statusCode" to code, "message" to message)
    private fun flag(b: Boolean) = if (b) 1 else 0
    private fun fmt(d: Double) = String.format(Locale.ROOT, "%.2f", d)
    private fun time(pattern: String = "yyyy-MM-dd HH:mm") = LocalDateTime.now().format(DateTimeFormatter.ofPattern(pattern))
    private fun dec(s: String) = URLDecoder.decode(s, "UTF-8")

    private fun percent(u: User) = minOf(100, u.heroes.sumOf { it.speed })
    private fun fightReward(u: User) = 10 * (100 + percent(u)) / 100
    private fun drawValue(u: User) = DRAW * percent(u) / 1000.0

    private fun credit(u: User, amount: Int, name: String): Int {
        u.balance += amount
        u.profits.add(0, Note("$amount", time(), name))
        return amount
    }

    private fun streak(u: User, today: LocalDate): Int {
        var d = if (today in u.signs) today else today.minusDays(1)
        var n = 0
        while (d in u.signs) {
            n++
            d = d.minusDays(1)
        }
        return n
    }

    // number01 and 05-08 are times ("--" before a check-in), 02-04 are counts.
    private fun habits(u: User, today: LocalDate) = u.habits.getOrPut(today) { arrayOf("--", 0, 0, 0, "--", "--", "--", "--") }
    private fun habitData(h: Array<Any>) = h.indices.associate { "number0${it + 1}" to h[it] }

    private fun heroData(h: Hero, img: String) = mapOf(
        "ip_id" to h.ip_id, "name" to h.name, "nickname" to h.nickname, "constellation" to h.constellation,
        "picture" to img + h.ip_id + ".png", "picture2" to img + h.ip_id + ".png", "price" to "${h.price}",
        "speed" to h.speed, "allCount" to users.values.count { h in it.heroes },
        "desc" to "${h.constellation}的${h.nickname}${h.name}，让你的收获提速${h.speed}%。"
    )

    // A plain square whose colour follows the name, for every picture the answers name.
    private fun image(key: String): ByteArray {
        val im = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        im.createGraphics().apply { color = Color(key.hashCode() or 0x404040); fillRect(0, 0, 96, 96); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(im, "png", it) }.toByteArray()
    }

    private fun send(ex: HttpExchange, type: String, bytes: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
