/*
 * 应用后台 http://assistant.example 的替身（stand-in for the app's backend），按应用里的调用方
 * （api.ApiService、各 model / presenter / activity 放进请求的键、ui.bean 的字段）写成：
 * 用户、图鉴、村民、攻略、搜索、上传、反馈，以及一个开屏广告服务。图鉴取自 catalogue.json，
 * 其余存在内存里。短信验证码不发送，放在 smsCodes；广告上报记在 adReports。
 * 启动：Backend.start(0)（0 = 任一空闲端口），并把系统属性 helper.server 设为 url()，应用（RetrofitHttp）
 * 就把 http://assistant.example 换成它。
 */
package com.lorlator.helper.stub.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class Backend implements HttpHandler
{
    /** 筛选：请求里的键、筛选数据里的选项表、条目里对应的字段 */
    static final String[][] KEYS = {{"shadowId", "shadow", "fishShadow"}, {"siteId", "site", "site"},
            {"speedId", "speed", "speed"}, {"weatherId", "weather", "weather"}, {"firstTag", "firstTag", "firstTag"},
            {"secondTag", "secondTag", "secondTag"}, {"sex", "sex", "sex"}, {"race", "race", "race"},
            {"personality", "personality", "personality"}};
    static final String[] INFO = {"nickName", "headPortrait", "friendNum", "islandTime", "shimana", "specialFruit",
            "signature", "sex", "hemisphere", "region"};
    static final Gson GSON = new Gson();

    public HttpServer server;
    public JsonObject cat;
    /** 手机号 -> 验证码（替身不发短信，测试从这里读） */
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** 收到的广告上报（/ad/track 的查询串，占位符已由应用替换） */
    public final List<String> adReports = Collections.synchronizedList(new ArrayList<String>());
    public final List<JsonObject> feedback = new ArrayList<>();
    public final Map<Integer, JsonObject> users = new HashMap<>();
    /** userId -> 已拥有的 "handbookId:goodsId"（村民为 "villager:id"） */
    public final Map<Integer, Set<String>> owned = new HashMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    public boolean showAd = true;
    /** 开屏广告的交互类型：1 打开落地页，2 下载应用 */
    public int adInteraction = 1;
    public int nextUserId = 1;
    public Random random = new Random();

    public static Backend start(int port) throws IOException
    {
        Backend b = new Backend();
        b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        b.server.createContext("/", b);
        b.server.start();
        InputStream in = Backend.class.getResourceAsStream("catalogue.json");
        String text = new String(read(in), StandardCharsets.UTF_8).replace("\"img/", "\"" + b.url() + "/img/");
        b.cat = new JsonParser().parse(text).getAsJsonObject();
        System.setProperty("helper.server", b.url());
        return b;
    }

    /** 如 http://127.0.0.1:8080，即系统属性 helper.server 的值 */
    public String url()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException
    {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("后台替身已启动：" + b.url());
    }

    static class Fail extends RuntimeException
    {
        int status;

        Fail(int status, String msg)
        {
            super(msg);
            this.status = status;
        }
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException
    {
        String path = ex.getRequestURI().getPath();
        byte[] in = read(ex.getRequestBody());
        byte[] out;
        String type = "application/json; charset=utf-8";
        int http = 200;
        if (path.startsWith("/img/"))
        {
            out = png(path.hashCode());
            type = "image/png";
        }
        else if (path.startsWith("/files/") && files.containsKey(path.substring(7)))
        {
            out = files.get(path.substring(7));
            type = "image/jpeg";
        }
        else if (path.equals("/ad/track"))
        {
            adReports.add(ex.getRequestURI().getQuery());
            out = new byte[0];
        }
        else if (path.equals("/ad/app.apk"))
        {
            out = new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            type = "application/vnd.android.package-archive";
        }
        else if (path.equals("/ad/page"))
        {
            out = "<html><body><h3>广告</h3></body></html>".getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        }
        else if (path.startsWith("/api/"))
        {
            JsonObject res = new JsonObject();
            try
            {
                JsonElement data = api(path.substring(path.lastIndexOf('/') + 1), params(ex, in), ex, in);
                res.addProperty("code", "200");
                res.addProperty("msg", "成功");
                res.addProperty("httpStatus", 200);
                res.add("data", data);
            }
            catch (Fail f)
            {
                res.addProperty("code", "" + f.status);
                res.addProperty("msg", f.getMessage());
                res.addProperty("httpStatus", f.status);
                http = f.status == 404 ? 404 : 200;
            }
            catch (RuntimeException e)
            {
                res.addProperty("code", "500");
                res.addProperty("msg", "" + e);
                res.addProperty("httpStatus", 500);
            }
            out = res.toString().getBytes(StandardCharsets.UTF_8);
        }
        else
        {
            out = "not found".getBytes(StandardCharsets.UTF_8);
            http = 404;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(http, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    public JsonElement api(String name, JsonObject req, HttpExchange ex, byte[] in) throws IOException
    {
        int uid = req.has("userId") ? req.get("userId").getAsInt() : -1;
        switch (name)
        {
            case "materialMenu":
                return materialMenu(uid);
            case "villagerMune":
                return villagerMenu(uid);
            case "userDetail":
                return users.get(uid);
            case "strategy":
                JsonArray list = new JsonArray();
                for (JsonElement e : cat.getAsJsonArray("strategies"))
                {
                    list.add(obj("id", e.getAsJsonObject().get("id"), "title", e.getAsJsonObject().get("title")));
                }
                return list;
            case "strategyDetailList":
                for (JsonElement e : cat.getAsJsonArray("strategies"))
                {
                    if (str(e.getAsJsonObject(), "id").equals(str(req, "id")))
                    {
                        return e.getAsJsonObject().get("sources");
                    }
                }
                throw new Fail(400, "攻略不存在");
            case "newStrategyList":
                return newStrategies();
            case "adStatus":
                return obj("show", showAd);
            case "splashAd":
                return splashAd(req);
            case "sendCode":
                String phone = str(req, "phone");
                if (!phone.matches("1\\d{10}"))
                {
                    throw new Fail(400, "手机号格式不正确");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                System.out.println("短信验证码 " + phone + "：" + smsCodes.get(phone));
                return null;
            case "login":
                return login(req);
            case "opinion":
                if (str(req, "problemContent").isEmpty() || str(req, "userPhone").isEmpty())
                {
                    throw new Fail(400, "内容和手机号不能为空");
                }
                req.addProperty("time", System.currentTimeMillis());
                feedback.add(req);
                return null;
            case "upload":
                return upload(ex, in);
            case "updateInfo":
                JsonObject u = user(uid);
                for (String k : INFO)
                {
                    if (req.has(k))
                    {
                        u.add(k, req.get(k));
                    }
                }
                return null;
            case "updateUserName":
                if (str(req, "nickName").isEmpty())
                {
                    throw new Fail(400, "昵称不能为空");
                }
                user(uid).add("nickName", req.get("nickName"));
                return null;
            case "outSign":
                user(uid);
                users.remove(uid);
                owned.remove(uid);
                return null;
            case "query":
                return query(req, uid);
            case "insert":
            case "delete":
                return own(name.equals("insert"), req, uid);
            case "filtrate":
                JsonObject f = filters(str(req, "handbookId"));
                JsonObject data = new JsonObject();
                if (f != null)
                {
                    f = f.deepCopy();
                    data.add(f.remove("key").getAsString(), f);
                }
                return data;
            case "search":
                return search(str(req, "name"));
            case "villagerList":
                return obj("aaData", list(cat.getAsJsonArray("villagers"), "villager", filters("villager"), req, uid, null));
            case "villagerFiltrate":
                JsonObject vf = filters("villager").deepCopy();
                Set<Integer> months = new TreeSet<>();
                for (JsonElement e : cat.getAsJsonArray("villagers"))
                {
                    months.add(Integer.valueOf(str(e.getAsJsonObject(), "birthday").split("月")[0]));
                }
                JsonArray ms = new JsonArray();
                for (Integer m : months)
                {
                    ms.add(new JsonPrimitive("" + m));
                }
                vf.add("month", ms);
                return vf;
        }
        throw new Fail(404, "没有这个接口：" + name);
    }

    public JsonObject user(int uid)
    {
        JsonObject u = users.get(uid);
        if (u == null)
        {
            throw new Fail(401, "请先登录");
        }
        return u;
    }

    /** SMS 登录：phone + code（sendCode 给出的）；一键登录：accessToken（登录 SDK 替身给的令牌就是本机号码） */
    public JsonObject login(JsonObject req)
    {
        String phone = str(req, "accessToken").replaceFirst("^\\+86", "");
        if (!phone.isEmpty() && !phone.matches("1\\d{10}"))
        {
            throw new Fail(400, "一键登录失败");
        }
        if (phone.isEmpty())
        {
            phone = str(req, "phone");
            if (phone.isEmpty() || !str(req, "code").equals(smsCodes.get(phone)))
            {
                throw new Fail(400, "验证码错误");
            }
            smsCodes.remove(phone);
        }
        for (JsonObject u : users.values())
        {
            if (phone.equals(str(u, "userCode")))
            {
                return u;
            }
        }
        JsonObject u = obj("userId", nextUserId++, "userCode", phone);
        for (String k : INFO)
        {
            u.addProperty(k, "");
        }
        u.addProperty("nickName", "岛民" + phone.substring(Math.max(0, phone.length() - 4)));
        users.put(u.get("userId").getAsInt(), u);
        return u;
    }

    public boolean mine(int uid, String hb, JsonObject item)
    {
        Set<String> s = owned.get(uid);
        return s != null && s.contains(hb + ":" + str(item, "id"));
    }

    public JsonObject materialMenu(int uid)
    {
        JsonArray goods = new JsonArray();
        int total = 0;
        for (JsonElement e : cat.getAsJsonArray("handbooks"))
        {
            JsonObject hb = e.getAsJsonObject();
            JsonArray items = hb.getAsJsonArray("items");
            int n = 0;
            for (JsonElement it : items)
            {
                n += mine(uid, str(hb, "id"), it.getAsJsonObject()) ? 1 : 0;
            }
            total += n;
            goods.add(obj("id", str(hb, "id"), "handbookName", str(hb, "name"), "ownNum", n, "totalNum", items.size()));
        }
        return obj("ownTotalNum", total, "goods", goods);
    }

    public JsonObject villagerMenu(int uid)
    {
        JsonArray icons = new JsonArray();
        JsonArray all = cat.getAsJsonArray("villagers");
        for (JsonElement e : all)
        {
            if (mine(uid, "villager", e.getAsJsonObject()))
            {
                icons.add(e.getAsJsonObject().get("pic"));
            }
        }
        return obj("icons", icons, "checkNum", icons.size(), "totalNum", all.size());
    }

    public JsonArray newStrategies()
    {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("strategies"))
        {
            for (JsonElement s : e.getAsJsonObject().getAsJsonArray("sources"))
            {
                all.add(s.getAsJsonObject());
            }
        }
        all.sort((a, b) -> str(b, "date").compareTo(str(a, "date")));
        JsonArray out = new JsonArray();
        for (JsonObject s : all.subList(0, Math.min(3, all.size())))
        {
            String t = str(s, "title");
            out.add(obj("titleShort", t.length() > 10 ? t.substring(0, 10) + "…" : t, "context", s.get("context")));
        }
        return out;
    }

    public JsonObject handbook(String id)
    {
        for (JsonElement e : cat.getAsJsonArray("handbooks"))
        {
            if (str(e.getAsJsonObject(), "id").equals(id))
            {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public JsonObject filters(String id)
    {
        return cat.getAsJsonObject("filters").getAsJsonObject(id);
    }

    public JsonObject query(JsonObject req, int uid)
    {
        JsonObject hb = handbook(str(req, "handbookId"));
        if (hb == null)
        {
            throw new Fail(400, "图鉴不存在");
        }
        JsonObject f = filters(str(hb, "id"));
        return obj("aaData", list(hb.getAsJsonArray("items"), str(hb, "id"), f == null ? new JsonObject() : f, req, uid,
                str(hb, "key")));
    }

    /** 按名称、筛选、是否拥有、价格排序算出列表；key 不为空时每条包在 {key: 条目} 里 */
    public JsonArray list(JsonArray items, String hb, JsonObject f, JsonObject req, int uid, String key)
    {
        List<JsonObject> rows = new ArrayList<>();
        String name = str(req, "name"), month = str(req, "month"), geo = str(req, "geographyId"), have = str(req, "myHave");
        String hemi = "2".equals(geo) ? "monthS" : "monthN";
        next:
        for (JsonElement e : items)
        {
            JsonObject it = e.getAsJsonObject().deepCopy();
            boolean mine = mine(uid, hb, it);
            if (!str(it, "name").contains(name) || "2".equals(have) && mine || "3".equals(have) && !mine)
            {
                continue;
            }
            for (String[] k : KEYS)
            {
                if (!str(req, k[0]).isEmpty() && !str(it, k[2]).equals(option(f.get(k[1]), str(req, k[0]))))
                {
                    continue next;
                }
            }
            JsonArray ms = it.has(hemi) ? it.getAsJsonArray(hemi) : new JsonArray();
            boolean inMonth = it.has("birthday") ? str(it, "birthday").startsWith(month + "月")
                    : ms.contains(new JsonPrimitive(month));
            if (!month.isEmpty() && !inMonth || !geo.isEmpty() && ms.size() == 0)
            {
                continue;
            }
            it.addProperty("mine", mine);
            it.addProperty("type", hb);
            rows.add(it);
        }
        final int sort = "asc".equals(str(req, "sort")) ? 1 : "desc".equals(str(req, "sort")) ? -1 : 0;
        rows.sort((a, b) -> sort * Integer.compare(num(a, "price"), num(b, "price")));
        JsonArray out = new JsonArray();
        for (JsonObject it : rows)
        {
            out.add(key == null ? it : obj(key, it));
        }
        return out;
    }

    /** 选项 id 对应的名称（选项表或 一级标签 -> 选项表 的映射） */
    public static String option(JsonElement opts, String id)
    {
        List<JsonElement> all = new ArrayList<>();
        if (opts != null && opts.isJsonArray())
        {
            all.add(opts);
        }
        else if (opts != null)
        {
            for (Map.Entry<String, JsonElement> e : opts.getAsJsonObject().entrySet())
            {
                all.add(e.getValue());
            }
        }
        for (JsonElement list : all)
        {
            for (JsonElement o : list.getAsJsonArray())
            {
                if (str(o.getAsJsonObject(), "id").equals(id))
                {
                    return str(o.getAsJsonObject(), "name");
                }
            }
        }
        return null;
    }

    public JsonElement own(boolean insert, JsonObject req, int uid)
    {
        user(uid);
        String hb = req.has("handbookId") ? str(req, "handbookId") : "villager";
        String id = req.has("goodsId") ? str(req, "goodsId") : str(req, "id");
        JsonObject h = handbook(hb);
        JsonArray items = "villager".equals(hb) ? cat.getAsJsonArray("villagers") : h == null ? new JsonArray() : h.getAsJsonArray("items");
        for (JsonElement e : items)
        {
            if (str(e.getAsJsonObject(), "id").equals(id))
            {
                if (!owned.containsKey(uid))
                {
                    owned.put(uid, new HashSet<String>());
                }
                if (insert)
                {
                    owned.get(uid).add(hb + ":" + id);
                }
                else
                {
                    owned.get(uid).remove(hb + ":" + id);
                }
                return null;
            }
        }
        throw new Fail(400, "条目不存在");
    }

    public JsonArray search(String name)
    {
        JsonArray out = new JsonArray();
        if (name.isEmpty())
        {
            return out;
        }
        List<JsonElement> all = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("handbooks"))
        {
            e.getAsJsonObject().getAsJsonArray("items").forEach(all::add);
        }
        cat.getAsJsonArray("villagers").forEach(all::add);
        for (JsonElement e : all)
        {
            if (str(e.getAsJsonObject(), "name").contains(name))
            {
                out.add(e.getAsJsonObject().get("name"));
            }
        }
        return out;
    }

    public JsonObject upload(HttpExchange ex, byte[] in)
    {
        String ct = "" + ex.getRequestHeaders().getFirst("Content-Type");
        String s = new String(in, StandardCharsets.ISO_8859_1), b = "--" + ct.substring(ct.indexOf("boundary=") + 9);
        int h = s.indexOf(b), start = s.indexOf("\r\n\r\n", h) + 4, end = s.indexOf("\r\n" + b, start);
        if (h < 0 || start < 4 || end < 0)
        {
            throw new Fail(400, "没有文件");
        }
        Matcher m = Pattern.compile("filename=\"([^\"]*)\"").matcher(s.substring(h, start));
        String name = (files.size() + 1) + "_" + (m.find() ? m.group(1) : "file").replaceAll("[^\\w.]", "_");
        files.put(name, Arrays.copyOfRange(in, start, end));
        return obj("fileUrl", url() + "/files/" + name);
    }

    /** 开屏广告：图片和各类上报地址（1 展示 2 点击 3 开始下载 4 下载完成 5 开始安装 6 安装完成 7 打开）都指回替身 */
    public JsonObject splashAd(JsonObject req)
    {
        JsonArray ads = new JsonArray();
        if (showAd)
        {
            JsonArray track = new JsonArray();
            for (int t = 1; t <= 7; t++)
            {
                JsonArray urls = new JsonArray();
                urls.add(new JsonPrimitive(url() + "/ad/track?type=" + t + "&requestId=" + str(req, "requestId")
                        + "&down=__DOWN_X__,__DOWN_Y__&up=__UP_X__,__UP_Y__"));
                track.add(obj("type", t, "method", "get", "urls", urls));
            }
            JsonObject slot = req.has("adSlotInfoParam") ? req.getAsJsonObject("adSlotInfoParam") : new JsonObject();
            ads.add(obj("imgUrl", url() + "/img/splash_" + str(slot, "width") + "x" + str(slot, "height") + ".png",
                    "clickUrl", url() + (adInteraction == 2 ? "/ad/app.apk" : "/ad/page"),
                    "interactionType", adInteraction, "trackUrls", track));
        }
        return obj("ads", ads);
    }

    /** 查询串、JSON 或表单请求体合成一个 JsonObject */
    public static JsonObject params(HttpExchange ex, byte[] in) throws IOException
    {
        JsonObject req = new JsonObject();
        String body = new String(in, StandardCharsets.UTF_8).trim();
        String ct = "" + ex.getRequestHeaders().getFirst("Content-Type");
        String q = ex.getRequestURI().getRawQuery();
        if (ct.contains("x-www-form-urlencoded"))
        {
            q = q == null ? body : q + "&" + body;
        }
        else if (body.startsWith("{"))
        {
            req = new JsonParser().parse(body).getAsJsonObject();
        }
        if (q != null)
        {
            for (String kv : q.split("&"))
            {
                String[] p = kv.split("=", 2);
                req.addProperty(URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? URLDecoder.decode(p[1], "UTF-8") : "");
            }
        }
        return req;
    }

    public static JsonObject obj(Object... kv)
    {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
        {
            o.add((String) kv[i], GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public static String str(JsonObject o, String k)
    {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    public static int num(JsonObject o, String k)
    {
        return o.has(k) ? o.get(k).getAsInt() : 0;
    }

    public static byte[] read(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; )
        {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** 一张 16x16 的纯色小图，颜色由地址算出 */
    public static byte[] png(int seed) throws IOException
    {
        BufferedImage im = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 256; i++)
        {
            im.setRGB(i % 16, i / 16, seed & 0xFFFFFF);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }
}
