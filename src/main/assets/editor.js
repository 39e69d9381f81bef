// Shared by the editor pages (edit-site, edit-tabbutton, edit-site-page), loaded after #app.
var CDN = 'https://shop.linkcdn.cc/', app = document.getElementById('app'), D = {}, E = false;

function dec(s) { return JSON.parse(decodeURIComponent(s)); }
function js(s) { try { return typeof s == 'string' && s.charAt(0) == '{' ? JSON.parse(s) : null; } catch (e) { return null; } }
function h(tag, cls, text) {
    var e = document.createElement(tag);
    if (cls) e.className = cls;
    if (text != null) e.textContent = text;
    return e;
}
function t(p, tag, s, cls) { if (s) p.appendChild(h(tag, cls, s)); }
function img(p, src) { if (src) p.appendChild(h('img')).src = /^(https?|file|data):/.test(src) ? src : CDN + src; }
function call(name) {
    var a = [].slice.call(arguments, 1).map(String);
    if (window.callAndroid) callAndroid[name].apply(callAndroid, a);
}
function btn(p, text, f) { p.appendChild(h('button', 'add', text)).onclick = f; }
function css(s) { document.head.appendChild(h('style', null, s)); }

// A block's theme template {text, button, thumbnail}, as CSS variables on el.
function theme(el, tp) {
    if (!el || !tp) return;
    var s = el.style, x = tp.text, b = tp.button, m = tp.thumbnail;
    if (x && x.color) s.setProperty('--tc', x.color);
    if (x && x.font) {
        var f = 'f' + x.font.replace(/\W/g, '');
        css('@font-face{font-family:' + f + ';src:url("fonts/' + x.font + '")}');
        s.setProperty('--tf', f + ',"' + x.font + '",sans-serif');
    }
    if (b) {
        var o = /Border/.test(b.style), c = b.color || '#333';
        s.setProperty('--bg', o ? 'transparent' : c);
        s.setProperty('--bt', o ? c : '#fff');
        s.setProperty('--bc', c);
        s.setProperty('--br', /Radius50/.test(b.style) ? '99px' : /Radius/.test(b.style) ? '8px' : '0');
    }
    if (m) {
        s.setProperty('--ir', {radius50: '50%', radius12: '12px'}[m.radius] || (parseInt(m.radius) || 0) + 'px');
        s.setProperty('--ib', m.style == 'borderColor' ? '2px solid ' + m.color : '0');
    }
}

// One block (ComponentModel) or item list, as plain elements.
function block(c) {
    var b = h('div', 'blk'), f = c.type == 9 && c.subs && c.subs[0] && js(c.subs[0].text), x = js(c.text);
    b.dataset.id = c.id;
    t(b, 'h3', c.title || c.page_title);
    t(b, 'h4', c.subtitle);
    t(b, 'p', c.desc);
    if (c.text && !x) t(b, 'p', c.text);
    img(b, c.image);
    if (f) {
        t(b, 'div', f.btn_text, 'b');
    } else (c.subs || []).forEach(function (s) {
        var i = b.appendChild(h('div', c.type == 10 ? 'it b' : 'it'));
        img(i, s.image);
        t(i, 'b', s.title || (s.image ? '' : s.link));
        t(i, 'p', s.desc || (js(s.text) ? '' : s.text));
        t(i, 'span', s.price);
        t(i, 'div', s.btntext, 'b');
    });
    if (x) theme(b, x.template);
    return b;
}

// Blocks in order; when editing, a tap edits one and the arrows send the ids in the new order.
function list(items, edit, order) {
    items.forEach(function (c, i) {
        var b = app.appendChild(block(c));
        if (!E) return;
        b.onclick = function () { edit(c, i); };
        var ctl = b.appendChild(h('span', 'ctl'));
        [[-1, '\u2191'], [1, '\u2193']].forEach(function (m) {
            var j = i + m[0];
            if (j < 0 || j >= items.length) return;
            ctl.appendChild(h('button', null, m[1])).onclick = function (ev) {
                ev.stopPropagation();
                var ids = items.map(function (o) { return {id: o.id}; });
                ids.splice(j, 0, ids.splice(i, 1)[0]);
                order(JSON.stringify(ids));
            };
        });
    });
}

function sec(cls, f) {
    var e = app.appendChild(h('div', cls));
    if (E && f) e.onclick = f;
    return e;
}

// The page of tab tb at index ti: blocks (blank, template and collection pages) or its items.
function page(tb, ti) {
    var p = tb.page, cs = tb.contents || [];
    if (!p) return t(app, 'p', 'This tab shows no page', 'note');
    var pid = p.id || tb.relate_id;
    if (p.type == 2 || p.subtype) {
        list(cs, function (c, i) { call('editPageContentAction', c.id, i, c.type, pid, ti); },
            function (o) { call('orderPageContentsAction', pid, o, pid); });
        if (!E) return;
        btn(app, '+ Add block', function () { call('addPageContentAction', pid, ti); });
        if (p.subtype) btn(app, 'Edit collections', function () { call('editPageCollAction', pid, ti); });
    } else {
        var b = app.appendChild(block({id: tb.id, title: p.page_title || p.title, desc: p.link, subs: cs}));
        if (E) b.onclick = function () { call('editTabCtxAction', tb.id, ti, p.type); };
    }
}

// A template's preview sends its theme {part, default, path} alone: D becomes the sample site at
// base + path (data as renderContent takes it), then f gets the default settings [{module, template}].
function sample(base, f) {
    var th = D.theme, x = new XMLHttpRequest();
    x.open('GET', base + th.path);
    x.onload = function () {
        D = JSON.parse(x.responseText);
        f(JSON.parse(th['default'] || '[]'));
    };
    x.send();
}

// One tab (ComponentModel with its page and contents) fetched again.
function renderPage(data) {
    var tb = dec(data), tabs = (D.tab || {}).tabs || [];
    tabs.forEach(function (o, i) { if (o.id == tb.id) tabs[i] = tb; });
    render();
}
