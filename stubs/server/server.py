#!/usr/bin/env python3
"""Stub API server for the app, for local runs and tests (Python 3 standard library only).

Serves the gateway API the Retrofit interfaces in repositories/source/network/api declare
(under /gateway/v1/), the stats host (/v2/event/, read back at /v2/events/), feature toggles (/api/frontend,
/api/client/features, /client/metrics; switched by /api/admin/features/NAME/toggle/on|off, whose JSON body
may give the toggle an enabled variant: {"variant": {"name", "payload": {"type", "value"}}}) and the support desk
(/api/create/ticket/), in the JSON shapes the app's models read. Content comes from catalogue.json beside this file;
images are tiny generated PNGs and every video plays a clear DASH stream (a few seconds of generated
32x32 H.264; a TV channel's runs as long as its programmes) made here. State lives in memory: accounts
(sign-up, password and SMS-code sign-in, JWTs with the claims the app reads), profiles, PIN, devices, TV codes, favourites,
likes, history, progress, downloads. Errors use the app's {"message", "details"} format.
Billing always answers unpaid.

Start:  python3 stubs/server/server.py --port 8080
App:    -Dbelroro.host=http://127.0.0.1:8080/
"""
import argparse, base64, hashlib, hmac, json, os, random, re, struct, threading, time, uuid, zlib
from datetime import datetime, timedelta, timezone
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs

CAT = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), 'catalogue.json'), encoding='utf-8'))
SECRET = b'stub-server-secret'
LOCK = threading.Lock()
ACCOUNTS = {}      # account id -> account dict
BY_LOGIN = {}      # email or phone -> account id
OTP = {}           # email or phone -> code
TV_CODES = {}      # tv code -> account id
TV_SHOWN = set()   # codes that TVs show, not yet bound (a test's own call adds one: POST /stub/tv-code/)
FIXED_OTP = None
SEG_MS, FPS, SIZE = 2000, 2, 32


class ApiError(Exception):
    def __init__(self, code, message, **details):
        self.code, self.body = code, {'code': code, 'message': message, 'details': details or None}

def now_iso():
    return datetime.now(timezone.utc).strftime('%Y-%m-%dT%H:%M:%SZ')


# ---------------------------------------------------------------- JWT and accounts
def b64(data):  # standard alphabet: the app decodes with android.util.Base64.DEFAULT
    return base64.b64encode(data).decode()

def make_jwt(acc, profile):
    head = b64(json.dumps({'alg': 'HS256', 'typ': 'JWT'}).encode())
    now = int(time.time())
    body = b64(json.dumps({'iat': now, 'exp': now + 30 * 86400, 'accountId': acc['id'], 'userId': profile['userId'],
                           'billingId': acc['billingId'], 'hash': hashlib.sha1(acc['id'].encode()).hexdigest(),
                           'isKid': profile['isKid']}).encode())
    sig = b64(hmac.new(SECRET, (head + '.' + body).encode(), hashlib.sha256).digest())
    return head + '.' + body + '.' + sig

def read_jwt(token):
    try:
        head, body, sig = token.split('.')
        good = b64(hmac.new(SECRET, (head + '.' + body).encode(), hashlib.sha256).digest())
        claims = json.loads(base64.b64decode(body))
        return claims if hmac.compare_digest(sig, good) and claims['exp'] > time.time() else None
    except Exception:
        return None

def new_account(login_kind, login, password):
    acc_id = str(uuid.uuid4())
    profile = {'userId': str(uuid.uuid4()), 'userName': 'Основной', 'avatarUrl': '', 'isKid': False}
    acc = {'id': acc_id, 'billingId': str(random.randint(10 ** 8, 10 ** 9)), 'email': '', 'phone': '',
           'password': password, 'profiles': [profile], 'pin': None, 'devices': {}, 'favourites': [],
           'likes': {}, 'history': {}, 'progress': {}, 'downloads': {}, 'player': {}, 'socials': set()}
    acc[login_kind] = login
    ACCOUNTS[acc_id], BY_LOGIN[login] = acc, acc_id
    return acc

def account_json(acc, profile=None, status='complete'):
    profile = profile or acc['profiles'][0]
    return {'tokenInfo': {'accountId': acc['id'], 'userId': profile['userId'], 'billingId': acc['billingId']},
            'token': make_jwt(acc, profile), 'task': {'id': str(uuid.uuid4()), 'status': status, 'message': ''},
            'isSocialCreated': False}

def auth_error(reason, message, code=400):
    return ApiError(code, message, title=message, reason=reason, errors=[])


# ---------------------------------------------------------------- catalogue views
def image(key, base):
    return base + 'media/img/' + key + '/{SIZE}.png'

def all_videos():
    return {v['id']: v for v in CAT['movies'] + CAT['series']}

def episodes():
    out = {}
    for s in CAT['series']:
        for season in s['seasons']:
            for e in season['episodes']:
                out[e['id']] = (s, season, e)
    return out

def vtype(v):
    return 'series' if 'seasons' in v else 'movie'

def assets(v, base):
    k = 'v%d' % v['id']
    return {'productLogo': image(k + 'l', base), 'productPoster': image(k, base), 'VproductBackground': image(k + 'v', base),
            'HproductBackground': image(k + 'h', base), 'productBackgroundMobile': image(k + 'm', base),
            'stopKadr': image(k + 's', base), 'v_poster': image(k + 'p', base), 'productItemCover': image(k + 'c', base)}

def genres_of(v):
    return [g for g in CAT['genres'] if g['id'] in v['genres']]

def catalogue_video(v, base):
    return {'id': v['id'], 'type': vtype(v), 'title': v['title'], 'assets': assets(v, base), 'genres': genres_of(v),
            'slug': v['slug'], 'url': base + 'gateway/v1/cms/content/%s/%d/' % ('series' if 'seasons' in v else 'movies', v['id']),
            'webUrl': '', 'ageRestrictions': v['age'], 'newEpisodesCount': 0}

def line_item(v, base):
    item = catalogue_video(v, base)
    item.update(playbackUrl=base + 'gateway/v1/playback-options/%s/%d/' % (vtype(v), v['id']),
                duration=v.get('duration', 0), videoPublished=True)
    return item

def episode_json(series, season, e, base, acc=None):
    prog = (acc or {}).get('progress', {}).get(e['id'], {})
    return {'id': e['id'], 'title': e['title'], 'number': e['number'], 'description': series['description'],
            'assets': assets(series, base), 'season': season_json(series, season, base), 'videoPublished': True,
            'duration': e['duration'], 'free': False, 'publishDate': '2024-01-01',
            'playbackUrl': base + 'gateway/v1/playback-options/episode/%d/' % e['id'],
            'state': {'episodeId': e['id'], 'progressPercent': prog.get('percent', 0)},
            'content': {'id': series['id'], 'title': series['title'], 'type': 'series'}}

def season_json(series, season, base):
    return {'id': season['id'], 'title': '%d сезон' % season['number'], 'seasonNumber': season['number'], 'number': season['number'],
            'assets': assets(series, base), 'episodeCount': len(season['episodes']), 'published': True,
            'series': {'id': series['id'], 'title': series['title'], 'assets': assets(series, base)}}

def video_card(v, base, acc):
    card = catalogue_video(v, base)
    card.update(originalTitle=v['originalTitle'], premierYear=v['year'], shootEndYear=v['year'], shortDescription=v['description'],
                description=v['description'], mainGenre=genres_of(v)[0], publicationDate=now_iso(), ratingKinopoisk=v['rating'],
                ratingImdb=v['rating'], ratingObverix=v['rating'], countries=[{'id': 1, 'name': 'Россия'}], persons=[],
                trailers=[], recommendations=[], licenseTypes=['SVOD'], products=[], tags=[], studios=[],
                playbackUrl=line_item(v, base)['playbackUrl'])
    if v.get('hboMax'):   # a partner title: the "watch on HBO Max" links
        card['hboMax'] = {'showWatchOnHboMaxBtn': True, 'deepLinks': {'webUrl': base + 'wbd/watch/%d' % v['id'], 'androidUrl': ''}}
    if 'seasons' in v:
        card['seasons'] = [season_json(v, s, base) for s in v['seasons']]
        card['episodes'] = [episode_json(v, s, e, base, acc) for s in v['seasons'][:1] for e in s['episodes']]
    return card

def page(items, q):
    limit, offset = int(q.get('limit', 20) or 20), int(q.get('offset', 0) or 0)
    part = items[offset:offset + limit]
    more = offset + limit < len(items)
    return {'count': len(items), 'next': 'more' if more else None, 'results': part, 'hasNext': more, 'hasPrevious': offset > 0,
            'page_num': 0, 'page_size': limit, 'requiredParameters': {}}

def collection_json(c, base):
    return {'id': c['id'], 'title': c['title'], 'slug': c['slug'], 'type': 'collection', 'url': '', 'webUrl': '',
            'assets': {'collectionPoster': image('c%d' % c['id'], base)}}

def showcase(base, acc, with_items=True):
    sc, vids, lines = CAT['showcase'], all_videos(), []
    for i, l in enumerate(sc['lines']):
        line = {'id': l['id'], 'type': l['type'], 'title': l['title'], 'subtitle': '', 'text': '', 'lineIndex': i,
                'contentUrl': '', 'webUrl': '', 'description': '', 'collectionId': l.get('collection', 0), 'items': []}
        if l['type'] == 'editors':
            items = [line_item(vids[i], base) for i in collection(l['collection'])['items']]
        elif l['type'] == 'genres':
            items = [dict(g, type='genre', assets={'genreCover': image('g%d' % g['id'], base)}) for g in CAT['genres']]
        else:
            items = continue_items(acc, base) if acc else []
        line['countItems'] = len(items)
        line['items'] = items if with_items else []
        lines.append(line)
    b = sc['banner']
    return {'id': sc['id'], 'name': sc['name'], 'slug': sc['slug'], 'bannerIndex': 0, 'lines': lines,
            'banner': {'id': b['id'], 'title': b['title'], 'description': b['description'], 'url': '', 'webUrl': ''}}

def collection(cid):
    for c in CAT['collections']:
        if c['id'] == cid:
            return c
    raise ApiError(404, 'Collection not found')

def continue_items(acc, base):
    eps, vids, out = episodes(), all_videos(), []
    for eid, p in sorted(acc['progress'].items(), key=lambda kv: -kv[1]['at']):
        if eid in eps and not p['watched']:
            s, season, e = eps[eid]
            out.append({'id': eid, 'type': 'episode', 'parentContentTitle': s['title'], 'parentContentType': 'series',
                        'position': p['position'], 'watched': False, 'episodeId': eid, 'episodeNumber': e['number'],
                        'duration': e['duration'], 'seasonId': season['id'], 'seasonNumber': season['number'],
                        'progressPercent': p['percent'], 'playbackUrl': base + 'gateway/v1/playback-options/episode/%d/' % eid,
                        'thumbnailUrl': image('v%d' % s['id'], base), 'webUrl': ''})
        elif eid in vids and vtype(vids[eid]) == 'movie' and not p['watched']:   # a movie: its own single episode
            v = vids[eid]
            out.append({'id': eid, 'type': 'movie', 'parentContentTitle': v['title'], 'parentContentType': 'movie',
                        'position': p['position'], 'watched': False, 'episodeId': eid, 'episodeNumber': 0,
                        'duration': v.get('duration', 20), 'seasonId': 0, 'seasonNumber': 0,
                        'progressPercent': p['percent'], 'playbackUrl': base + 'gateway/v1/playback-options/movie/%d/' % eid,
                        'thumbnailUrl': image('v%d' % eid, base), 'webUrl': ''})
    return out

def channels_by_id():
    return {ch['id']: ch for ch in CAT.get('channels', [])}

def stream_seconds(ch):   # a channel's stream runs its programmes back to back
    return 60 * sum(b['minutes'] for b in ch['broadcasts'])

def playback(kind, vid, base, download=False, acc=None):
    eps, vids, chans = episodes(), all_videos(), channels_by_id()
    if kind == 'series' and 'seasons' in vids.get(vid, {}):
        # a series plays its first episode that the account has not watched, else its first
        ids = [e['id'] for season in vids[vid]['seasons'] for e in season['episodes']]
        done = (acc or {}).get('progress', {})
        kind, vid = 'episode', next((i for i in ids if not done.get(i, {}).get('watched')), ids[0])
    if kind == 'episode' and vid in eps:
        s, season, e = eps[vid]
        dur, episode = e['duration'], {'id': vid, 'number': e['number'], 'title': e['title'], 'duration': e['duration'],
                                       'content': {'id': s['id'], 'title': s['title']}, 'season': season_json(s, season, base),
                                       'openingCreditsOffset': '00:00:00', 'storyStartOffset': '00:00:00', 'storyEndOffset': '00:00:00',
                                       'ageRestrictions': s['age'], 'assets': assets(s, base)}
    elif vid in vids:
        dur, episode = vids[vid].get('duration', 20), {}
        # a movie plays as its own episode: the app takes the content, title and progress id from it
        episode = {'id': vid, 'title': vids[vid]['title'], 'duration': dur, 'content': {'id': vid, 'title': vids[vid]['title']}}
    elif kind == 'trailer' and any(t['id'] == vid for t in CAT.get('trailers', [])):
        dur, episode = 20, {}
    elif kind == 'tv' and vid in chans:
        # a channel plays as its own episode too: the app reports its progress by that id
        ch, dur = chans[vid], stream_seconds(chans[vid])
        episode = {'id': vid, 'title': ch['title'], 'duration': dur, 'content': {'id': vid, 'title': ch['title']}}
    else:
        raise ApiError(404, 'Video not found', reason='notFound')
    if POLICY['reason']:  # a playback-policy refusal that a test switched on
        raise ApiError(403, POLICY['message'], reason=POLICY['reason'], productId=1)
    if vids.get(vid, {}).get('subscription'):  # billing never has a paid subscription to show
        raise ApiError(403, 'Для просмотра нужна подписка', reason='subscriptionRequired',
                       billingUrl=base + 'gateway/v1/billing/v2/products/partner/obverix/?content=%d' % vid)
    mpd = base + 'media/dash/%d/manifest.mpd' % vid
    links = {'dash': {'widevine': mpd}}
    video = {'id': vid, 'status': 'published', 'duration': dur, 'drm': [], 'streams': links, 'laWidevine': '', 'thumbUrl': ''}
    if download:
        video['downloads'] = {'dash': {'widevine': {q: mpd for q in ('ld', 'sd', 'hd', 'fhd')}}}
    return {'episode': episode, 'video': video, 'streams': links, 'laWidevine': base + 'media/license'}


# ---------------------------------------------------------------- media: PNG and clear DASH
def png(key):
    r, g, b = hashlib.md5(key.encode()).digest()[:3]
    raw = b''.join(b'\x00' + bytes([r, g, b]) * 8 for _ in range(8))
    chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    return b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', 8, 8, 8, 2, 0, 0, 0)) + \
        chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b'')


class Bits:
    def __init__(self):
        self.bits = []

    def u(self, n, v):
        self.bits += [(v >> (n - 1 - i)) & 1 for i in range(n)]

    def ue(self, v):
        n = (v + 1).bit_length()
        self.u(n - 1, 0)
        self.u(n, v + 1)

    def se(self, v):
        self.ue(2 * v - 1 if v > 0 else -2 * v)

    def align(self):
        while len(self.bits) % 8:
            self.bits.append(0)

    def bytes(self, trailing=True):
        if trailing:
            self.bits.append(1)
            self.align()
        return bytes(int(''.join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))

def nal(kind, rbsp):
    out, zeros = bytearray([kind]), 0
    for byte in rbsp:  # emulation prevention
        if zeros >= 2 and byte <= 3:
            out.append(3)
            zeros = 0
        out.append(byte)
        zeros = zeros + 1 if byte == 0 else 0
    return bytes(out)

def sps_pps():
    s = Bits()
    s.u(8, 66); s.u(8, 0xC0); s.u(8, 10); s.ue(0); s.ue(0); s.ue(2); s.ue(1); s.u(1, 0)
    s.ue(SIZE // 16 - 1); s.ue(SIZE // 16 - 1); s.u(1, 1); s.u(1, 1); s.u(1, 0); s.u(1, 0)
    p = Bits()
    p.ue(0); p.ue(0); p.u(1, 0); p.u(1, 0); p.ue(0); p.ue(0); p.ue(0); p.u(1, 0); p.u(2, 0)
    p.se(0); p.se(0); p.se(0); p.u(1, 1); p.u(1, 0); p.u(1, 0)
    return nal(0x67, s.bytes()), nal(0x68, p.bytes())

def idr_frame(index, luma, cb, cr):
    b = Bits()
    b.ue(0); b.ue(7); b.ue(0); b.u(4, 0); b.ue(index % 2); b.u(1, 0); b.u(1, 0); b.se(0); b.ue(1)
    for _ in range((SIZE // 16) ** 2):  # every macroblock I_PCM: raw samples, no encoder needed
        b.ue(25)
        b.align()
        for v in [luma] * 256 + [cb] * 64 + [cr] * 64:
            b.u(8, v)
    return nal(0x65, b.bytes())

def box(kind, *parts):
    data = b''.join(parts)
    return struct.pack('>I', 8 + len(data)) + kind + data

def full(kind, version, flags, *parts):
    return box(kind, struct.pack('>I', (version << 24) | flags), *parts)

MATRIX = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

def init_segment():
    sps, pps = sps_pps()
    avcc = box(b'avcC', bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]), struct.pack('>H', len(sps)), sps, b'\x01', struct.pack('>H', len(pps)), pps)
    avc1 = box(b'avc1', b'\0' * 6, struct.pack('>HHH12xHHIIIH', 1, 0, 0, SIZE, SIZE, 0x480000, 0x480000, 0, 1), b'\0' * 32,
               struct.pack('>Hh', 0x18, -1), avcc)
    stbl = box(b'stbl', full(b'stsd', 0, 0, struct.pack('>I', 1), avc1), full(b'stts', 0, 0, b'\0' * 4),
               full(b'stsc', 0, 0, b'\0' * 4), full(b'stsz', 0, 0, b'\0' * 8), full(b'stco', 0, 0, b'\0' * 4))
    minf = box(b'minf', full(b'vmhd', 0, 1, b'\0' * 8), box(b'dinf', full(b'dref', 0, 0, struct.pack('>I', 1), full(b'url ', 0, 1))), stbl)
    mdia = box(b'mdia', full(b'mdhd', 0, 0, struct.pack('>IIIIHH', 0, 0, 1000, 0, 0x55C4, 0)),
               full(b'hdlr', 0, 0, b'\0' * 4, b'vide', b'\0' * 12, b'Video\0'), minf)
    tkhd = full(b'tkhd', 0, 3, struct.pack('>IIIII', 0, 0, 1, 0, 0), b'\0' * 8, struct.pack('>hhhH', 0, 0, 0, 0), MATRIX,
                struct.pack('>II', SIZE << 16, SIZE << 16))
    mvhd = full(b'mvhd', 0, 0, struct.pack('>IIIIIH', 0, 0, 1000, 0, 0x10000, 0x100), b'\0' * 10, MATRIX, b'\0' * 24, struct.pack('>I', 2))
    mvex = box(b'mvex', full(b'trex', 0, 0, struct.pack('>IIIII', 1, 1, 0, 0, 0)))
    return box(b'ftyp', b'iso6', struct.pack('>I', 0), b'iso6dashavc1mp41') + box(b'moov', mvhd, box(b'trak', tkhd, mdia), mvex)

def media_segment(vid, number):
    frames, per = [], SEG_MS // FPS
    r, g, b = hashlib.md5(str(vid).encode()).digest()[:3]
    for i in range(SEG_MS * FPS // 1000):
        shade = 40 + ((number * 4 + i) * 23) % 180  # brightness changes frame by frame
        frame = idr_frame(number * 4 + i, shade, 64 + r // 2, 64 + b // 2)
        frames.append(struct.pack('>I', len(frame)) + frame)
    def moof(offset):
        trun = full(b'trun', 0, 0x701, struct.pack('>Ii', len(frames), offset),
                    *[struct.pack('>III', per, len(f), 0x02000000) for f in frames])
        traf = box(b'traf', full(b'tfhd', 0, 0x20000, struct.pack('>I', 1)),
                   full(b'tfdt', 1, 0, struct.pack('>Q', number * SEG_MS)), trun)
        return box(b'moof', full(b'mfhd', 0, 0, struct.pack('>I', number + 1)), traf)
    size = len(moof(0))
    return moof(size + 8) + box(b'mdat', *frames)

def manifest(seconds):
    return ('<?xml version="1.0" encoding="UTF-8"?>\n<MPD xmlns="urn:mpeg:dash:schema:mpd:2011" type="static" '
            'profiles="urn:mpeg:dash:profile:isoff-live:2011" minBufferTime="PT2S" mediaPresentationDuration="PT%dS">'
            '<Period id="0" start="PT0S"><AdaptationSet mimeType="video/mp4" segmentAlignment="true" startWithSAP="1">'
            '<Representation id="v" bandwidth="20000" codecs="avc1.42C00A" width="%d" height="%d" frameRate="%d">'
            '<SegmentTemplate timescale="1000" duration="%d" startNumber="0" initialization="init.mp4" media="seg-$Number$.m4s"/>'
            '</Representation></AdaptationSet></Period></MPD>\n' % (seconds, SIZE, SIZE, FPS, SEG_MS))


# ---------------------------------------------------------------- routes
ROUTES = []

def route(method, pattern, status=200):
    def wrap(fn):
        ROUTES.append((method, re.compile('^(?:' + pattern + ')$'), fn, status))
        return fn
    return wrap

def need(ctx):
    if not ctx['acc']:
        raise ApiError(401, 'Authentication credentials were not provided.', reason='userNotAuthorization')
    return ctx['acc']

@route('POST', r'auth/(email|phone)/sign_up/', 201)
def sign_up(ctx, kind):
    login, password = ctx['body'].get(kind, ''), ctx['body'].get('pass', '')
    if not login or not password:
        raise auth_error('passwordNotAccept', 'Enter a login and a password')
    if login in BY_LOGIN:
        raise ApiError(400, 'Account exists', errors=[{'param': kind, 'value': login, 'msg': 'Account exists'}])
    return account_json(register_device(ctx, new_account(kind, login, password)))

@route('POST', r'auth/(email|phone)/sign_in/')
def sign_in(ctx, kind):
    login, body = ctx['body'].get(kind, ''), ctx['body']
    acc = ACCOUNTS.get(BY_LOGIN.get(login))
    if body.get('otp'):
        return verify_otp(ctx, kind)
    if not acc:
        raise auth_error('userNotAuthorization', 'Account not found')
    if acc['password'] != body.get('pass'):
        # The app shows the reason's message on a 404 (UnitedAuthViewModel's error collector).
        raise auth_error('passwordNotAccept', 'Wrong password', 404)
    return account_json(register_device(ctx, acc))

@route('POST', r'auth/(email|phone)/otp/send/')
def send_otp(ctx, kind):
    login = ctx['body'].get(kind, '')
    OTP[login] = FIXED_OTP or '%04d' % random.randint(0, 9999)
    print('SMS code for %s: %s' % (login, OTP[login]), flush=True)
    return None

@route('POST', r'auth/(email|phone)/otp/verify/')
def verify_otp(ctx, kind):
    login, code = ctx['body'].get(kind, ''), ctx['body'].get('otp', '')
    if not login or OTP.get(login) != code:
        raise auth_error('invalidOtp', 'Wrong code')
    del OTP[login]
    acc = ACCOUNTS.get(BY_LOGIN.get(login)) or new_account(kind, login, '')
    return account_json(register_device(ctx, acc))

@route('GET', r'auth/sign_up/check/([\w-]+)/')
def sign_up_check(ctx, task):
    return account_json(need(ctx), ctx['profile'])

@route('POST', r'auth/(email|phone)/check/')
def check_login(ctx, kind):
    return {'exists': ctx['body'].get(kind, '') in BY_LOGIN}

@route('POST', r'auth/(email|phone)/reset_pass/', 204)
def reset_pass(ctx, kind):
    if ctx['body'].get(kind, '') not in BY_LOGIN:
        raise auth_error('userNotAuthorization', 'Account not found')
    send_otp(ctx, kind)   # the restore code, sent like a sign-in code

@route('GET', r'@stub/otp/(.+)')
def last_otp(ctx, login):   # the code last sent to that login, for tests (the SMS a user reads)
    return {'code': OTP.get(login)}

@route('POST', r'auth/change_password/', 204)
def change_password(ctx):
    acc = need(ctx)
    if acc['password'] != ctx['body'].get('oldPass'):
        raise auth_error('passwordNotAccept', 'Wrong password')
    acc['password'] = ctx['body'].get('newPass', '')

@route('POST', r'auth/phone/change_pass_token/')
def change_pass_by_code(ctx):
    phone = ctx['body'].get('phone', '')
    if OTP.get(phone) != ctx['body'].get('phoneToken') or phone not in BY_LOGIN:
        raise auth_error('invalidOtp', 'Wrong code')
    acc = ACCOUNTS[BY_LOGIN[phone]]
    acc['password'] = ctx['body'].get('newPass', '')
    return account_json(acc)

@route('GET', r'auth/jwt/renew/')
def renew(ctx):
    return account_json(need(ctx), ctx['profile'])

@route('GET', r'auth/account/')
def account_data(ctx):
    acc = need(ctx)
    return {'email': acc['email'], 'phone': acc['phone'], **{k + 'Url': '' for k in ('fb', 'vk', 'ok', 'ya', 'gp')}}

@route('DELETE', r'auth/account/', 204)
def delete_account(ctx):
    acc = ACCOUNTS.pop(need(ctx)['id'])
    for login in (acc['email'], acc['phone']):
        BY_LOGIN.pop(login, None)

@route('POST', r'auth/logout/', 204)
def logout(ctx):
    if ctx['acc']:
        ctx['acc']['devices'].pop(ctx['q'].get('deviceId', ''), None)

@route('POST', r'auth/(fb|vk|ok|ya|gp)/sign_in/')
def social(ctx, kind):
    login = kind + ':' + hashlib.sha1(ctx['body'].get('netToken', '').encode()).hexdigest()[:12]
    acc = ACCOUNTS.get(BY_LOGIN.get(login))
    if acc:
        return account_json(register_device(ctx, acc))
    ctx['status'] = 201
    return account_json(register_device(ctx, new_account('email', login, '')))

@route('POST', r'auth/socials/(\w+)/check/')
def social_check(ctx, kind):
    return {'exists': False}

@route('(PUT|DELETE)', r'auth/bind/(\w+)/', 204)
def bind_social(ctx, method, kind):
    (need(ctx)['socials'].add if method == 'PUT' else need(ctx)['socials'].discard)(kind)

@route('POST', r'auth/tv_code/', 204)
def bind_tv(ctx):
    acc, code = need(ctx), str(ctx['body'].get('tvCode', ''))
    if not re.fullmatch(r'\w{4,8}', code) or code not in TV_SHOWN:
        raise ApiError(400, 'Wrong code', errors=[{'param': 'tvCode', 'msg': 'Wrong code'}])
    TV_SHOWN.discard(code)
    TV_CODES[code] = acc['id']

@route('POST', r'auth/tv_code/check/', 204)
def check_tv(ctx):   # the app polls until 404: the TV has taken the bound code
    if str(ctx['body'].get('tvCode', '')) in TV_CODES:
        raise ApiError(404, 'Code bound', errors=[{'param': 'tvCode', 'msg': 'Code bound'}])
    raise ApiError(400, 'Code not bound', errors=[{'param': 'tvCode', 'msg': 'Code not bound'}])

@route('POST', r'@stub/tv-code/')
def tv_shows_code(ctx):   # a TV asks for a code to show; for tests
    code = '%06d' % random.randint(0, 999999)
    TV_SHOWN.add(code)
    return {'code': code}

@route('GET', r'auth/users/')
def profiles(ctx):
    return need(ctx)['profiles']

@route('POST', r'auth/users/', 201)
def create_profile(ctx):
    acc, b = need(ctx), ctx['body']
    acc['profiles'].append({'userId': str(uuid.uuid4()), 'userName': b.get('userName', ''), 'avatarUrl': b.get('avatarUrl', ''),
                            'isKid': bool(b.get('isKid'))})
    return account_json(acc, acc['profiles'][-1])   # the token of the new profile: the app switches to tokenInfo.userId

def find_profile(acc, pid):
    for p in acc['profiles']:
        if p['userId'] == pid:
            return p
    raise ApiError(404, 'Profile not found')

@route('PUT', r'auth/users/([\w-]+)/')
def update_profile(ctx, pid):
    p = find_profile(need(ctx), pid)
    p.update({k: ctx['body'][k] for k in ('userName', 'avatarUrl', 'isKid') if k in ctx['body']})
    return p

@route('DELETE', r'auth/users/([\w-]+)/', 204)
def delete_profile(ctx, pid):
    acc = need(ctx)
    if acc['profiles'][0]['userId'] == pid:
        raise auth_error('deletedAccount', 'The main profile stays')
    acc['profiles'].remove(find_profile(acc, pid))

@route('GET', r'auth/users/switch/([\w-]+)/')
def switch_profile(ctx, pid):
    acc = need(ctx)
    return account_json(acc, find_profile(acc, pid))

SEEN = {}   # account id -> [[path, token iat, token userId]] of the requests that carried its bearer token

@route('GET', r'@stub/seen/([\w-]+)')
def seen(ctx, acc_id):   # what the app sent with its token, for tests of the token's renewal and profile switch
    return SEEN.get(acc_id, [])

@route('GET', r'auth/users/kids/availability/')
def kids_available(ctx):
    return {'available': True}

@route('GET', r'auth/v2/users/avatars/')
def avatars(ctx):
    return [image('avatar-' + a, ctx['base']).replace('{SIZE}', '256x256') for a in CAT['avatars']]

PC = r'auth/accounts/([\w-]+)/'

@route('GET', PC + r'parental-control/')
def pin_state(ctx, acc_id):
    return {'status': 'enabled' if need(ctx)['pin'] else 'disabled'}

@route('(POST|PATCH)', PC + r'parental-control/pin-code/(set|change)/')
def pin_set(ctx, method, acc_id, action):
    code = str(ctx['body'].get('code', ''))
    if not re.fullmatch(r'\d{4}', code):
        raise ApiError(400, 'PIN is four digits', title='PIN', reason='invalidPin')
    need(ctx)['pin'] = code
    return {}

@route('POST', PC + r'parental-control/pin-code/check/', 204)
def pin_check(ctx, acc_id):
    if need(ctx)['pin'] != str(ctx['body'].get('code', '')):
        raise ApiError(400, 'Wrong PIN', title='PIN', reason='wrongPin')

@route('PATCH', PC + r'parental-control/disable/', 204)
def pin_disable(ctx, acc_id):
    need(ctx)['pin'] = None

@route('POST', PC + r'(?:parental-control/pin-code/reset|verification/send)/')
def pin_reset(ctx, acc_id):
    acc = need(ctx)
    OTP[acc['id']] = FIXED_OTP or '%04d' % random.randint(0, 9999)
    print('PIN reset code for %s: %s' % (acc['email'] or acc['phone'], OTP[acc['id']]), flush=True)
    return {'message': 'Код отправлен', 'message2': acc['email'] or acc['phone'], 'value': 60}

@route('POST', PC + r'verification/check/', 204)
def verification_check(ctx, acc_id):
    acc = need(ctx)
    if OTP.get(acc['id']) != str(ctx['body'].get('code', '')):
        raise ApiError(400, 'Wrong code', title='Code', reason='wrongCode')
    acc['pin'] = None

@route('GET', PC + r'parental-control/show-settings/')
def pin_settings(ctx, acc_id):
    return {'status': True}

def register_device(ctx, acc):
    dev_id = ctx['q'].get('deviceId') or 'unknown'
    acc['devices'].setdefault(dev_id, {'id': str(uuid.uuid5(uuid.NAMESPACE_URL, acc['id'] + dev_id)), 'deviceId': dev_id,
                                       'deviceName': '%s %s' % (ctx['q'].get('deviceVendor', ''), ctx['q'].get('deviceModel', 'Android')),
                                       'iconUrl': '', 'lastUse': now_iso()})
    return acc

@route('GET', r'devices/active/')
def devices(ctx):
    return list(need(ctx)['devices'].values())

@route('PUT', r'devices/([\w-]+)/')
def update_device(ctx, did):
    acc = need(ctx)
    for key, d in list(acc['devices'].items()):
        if d['id'] == did:
            if ctx['body'].get('active') is False:
                del acc['devices'][key]
            d['deviceName'] = ctx['body'].get('deviceName', d['deviceName'])
            return d
    raise ApiError(404, 'Device not found')

@route('GET', r'cms/v2/showcases/current/|cms/v2/showcases/slug/[\w-]+/|cms/v2/search/preset/')
def showcases(ctx):
    return showcase(ctx['base'], ctx['acc'], ctx['q'].get('hide_items') != 'true')

GEO = {'blocked': False}   # the region filter in front of the showcases; a test's own call switches it

@route('POST', r'@stub/geo-block/(on|off)')
def geo_block(ctx, state):
    GEO['blocked'] = state == 'on'
    return GEO

POLICY = {'reason': '', 'message': ''}   # playback-policy refusal for every title; a test's own call switches it

@route('POST', r'@stub/playback-policy/(\w+)')
def playback_policy(ctx, reason):
    POLICY['reason'] = '' if reason == 'off' else reason
    POLICY['message'] = ctx['q'].get('message', '')
    return POLICY

@route('GET', r'cms/v2/showcases/slug/[\w-]+/featured/|cms/showcases/featured/')
def featured(ctx):
    if GEO['blocked']:
        raise ApiError(403, 'Not available in your region')
    v = all_videos()[CAT['showcase']['banner']['video']]
    return [dict(line_item(v, ctx['base']), description=v['description'])]

@route('GET', r'cms/v2/showcases/collections/(\d+)/content/')
def collection_content(ctx, cid):
    line = next((l for l in CAT['showcase']['lines'] if l['id'] == int(cid)), None)
    if line and line['type'] != 'editors':
        return page(continue_items(ctx['acc'], ctx['base']) if ctx['acc'] and line['type'] == 'cw' else [], ctx['q'])
    c = collection(line['collection'] if line else int(cid))
    result = page([line_item(all_videos()[i], ctx['base']) for i in c['items']], ctx['q'])
    result['collection'] = collection_json(c, ctx['base'])
    return result

@route('GET', r'cms/showcases/collections/')
def collections(ctx):
    return page([collection_json(c, ctx['base']) for c in CAT['collections']], ctx['q'])

@route('GET', r'cms/showcases/collections/(\d+)/')
def one_collection(ctx, cid):
    return collection_json(collection(int(cid)), ctx['base'])

def adults_only(v, profile):   # what a kids profile may not open
    return v['age'] >= 18 and bool(profile) and profile['isKid']

@route('GET', r'cms/content/(?!availability/|trailers/)([\w-]+)/')
def content_list(ctx, kind):
    vids = CAT['movies'] if kind == 'movies' else CAT['series'] if kind == 'series' else CAT['movies'] + CAT['series']
    genre = ctx['q'].get('genreSlug')
    vids = [v for v in vids if (not genre or any(g['slug'] == genre for g in genres_of(v))) and not adults_only(v, ctx['profile'])]
    if ctx['q'].get('ordering') == '-rating':
        vids = sorted(vids, key=lambda v: -v['rating'])
    elif ctx['q'].get('ordering') == 'title':
        vids = sorted(vids, key=lambda v: v['title'])
    return page([catalogue_video(v, ctx['base']) for v in vids], ctx['q'])

@route('GET', r'cms/content/([\w-]+)/(\d+)/')
def content_card(ctx, kind, vid):
    vid, eps = int(vid), episodes()
    if kind == 'episodes' and vid in eps:
        return episode_json(*eps[vid], ctx['base'], ctx['acc'])
    for s in CAT['series']:
        for season in s['seasons']:
            if season['id'] == vid:
                card = season_json(s, season, ctx['base'])
                card['episodes'] = [episode_json(s, season, e, ctx['base'], ctx['acc']) for e in season['episodes']]
                return card
    v = all_videos().get(vid)
    if not v:
        raise ApiError(404, 'Video not found')
    if adults_only(v, ctx['profile']):
        raise ApiError(403, 'Adults only', reason='availableForAdultsOnly')
    return video_card(v, ctx['base'], ctx['acc'])

@route('GET', r'cms/content/series/(\d+)/seasons/')
def seasons(ctx, sid):
    s = all_videos().get(int(sid))
    return [season_json(s, season, ctx['base']) for season in s.get('seasons', [])] if s else []

@route('GET', r'cms/products/products/\d+/content/')
def empty_slice(ctx):
    return page([], ctx['q'])

TRAILERS = {'on': False}   # the catalogue's trailer feed (availability 'trailers'); a test's own call switches it

@route('POST', r'@stub/trailers/(on|off)')
def trailers_switch(ctx, state):
    TRAILERS['on'] = state == 'on'
    return TRAILERS

def trailer_json(t, base):
    v = all_videos()[t['video']]
    content = dict(catalogue_video(v, base), description=v['description'], releaseYear=v['year'], rating=v['rating'])
    return {'id': t['id'], 'type': 'trailer', 'title': t['title'], 'playName': t['playName'], 'duration': 20,
            'playbackUrl': base + 'gateway/v1/playback-options/trailer/%d/' % t['id'],
            'assets': dict(assets(v, base), productLogo=''), 'content': content}

@route('GET', r'cms/content/trailers/')
def trailers(ctx):
    return page([trailer_json(t, ctx['base']) for t in CAT['trailers']], ctx['q'])

@route('GET', r'cms/catalogue/genres/|cms/products/products/\d+/genres/')
def genres(ctx):
    return CAT['genres']

@route('GET', r'cms/v2/search/')
def search(ctx):
    s, b = ctx['q'].get('search', '').lower(), ctx['base']
    found = [line_item(v, b) for v in all_videos().values() if s in v['title'].lower() or s in v['originalTitle'].lower()]
    cols = [collection_json(c, b) for c in CAT['collections'] if s in c['title'].lower()]
    return [{'type': 'contents', 'content': page(found, {})}, {'type': 'collections', 'content': page(cols, {})}]

@route('GET', r'cms/v2/search/(content|collections|channels)/')
def search_by_type(ctx, kind):
    lines = {l['type']: l['content']['results'] for l in search(ctx)}
    return page(lines.get({'content': 'contents'}.get(kind, kind), []), ctx['q'])

@route('GET', r'cms/favourites/')
def favourites(ctx):
    vids = all_videos()
    return page([catalogue_video(vids[i], ctx['base']) for i in need(ctx)['favourites'] if i in vids], ctx['q'])

@route('(GET|POST|DELETE)', r'favourites/(\d+)/')
def favourite(ctx, method, vid):
    favs, vid = need(ctx)['favourites'], int(vid)
    if method == 'GET':
        return {'status': vid in favs}
    if method == 'POST' and vid not in favs:
        favs.insert(0, vid)
    if method == 'DELETE' and vid in favs:
        favs.remove(vid)
    ctx['status'] = 204

@route('DELETE', r'favourites/batch/', 204)
def favourites_batch(ctx):
    acc = need(ctx)
    acc['favourites'] = [i for i in acc['favourites'] if str(i) not in ctx['qs'].get('id', [])]

@route('GET', r'favourites/products/')
def favourite_ids(ctx):
    favs = ctx['acc']['favourites'] if ctx['acc'] else []
    return [int(i) for i in ctx['qs'].get('id', []) if i.isdigit() and int(i) in favs]

@route('(GET|PUT)', r'likes/(\d+)/')
def likes(ctx, method, vid):
    acc = need(ctx)
    if method == 'GET':
        return {'status': acc['likes'].get(int(vid))}
    acc['likes'][int(vid)] = ctx['body'].get('status')
    ctx['status'] = 204

@route('POST', r'content_experience/progress/(episode|tv)/(\d+)/', 201)
def progress(ctx, kind, vid):
    acc, vid = need(ctx), int(vid)
    eps, vids = episodes(), all_videos()
    total = (eps[vid][2]['duration'] if vid in eps else vids.get(vid, {}).get('duration', 20)) * 1000
    pos = int(ctx['body'].get('position', 0))
    percent = min(100, pos * 100 // max(total, 1))
    acc['progress'][vid] = {'position': pos, 'percent': percent, 'watched': percent >= 95, 'at': time.time()}
    acc['history'][vid] = time.time()

@route('GET', r'cms/(?:v2/)?content_experience/watch_episode/')
def watch_episode(ctx):
    return continue_items(ctx['acc'], ctx['base']) if ctx['acc'] else []

@route('DELETE', r'cms/(?:v2/)?content_experience/watch_episode/(\d+)/', 204)
def delete_watch(ctx, eid):
    need(ctx)['progress'].pop(int(eid), None)

@route('GET', r'cms/content_experience/history/')
def history(ctx):
    acc, eps, vids, out = need(ctx), episodes(), all_videos(), []
    for vid, at in sorted(acc['history'].items(), key=lambda kv: -kv[1]):
        v = eps[vid][0] if vid in eps else vids.get(vid)
        if v:
            out.append(dict(catalogue_video(v, ctx['base']), episodeId=vid, progressPercent=acc['progress'].get(vid, {}).get('percent', 0),
                            **history_parts(v, vid, at, eps, acc)))
    return page(out, ctx['q'])

def history_parts(v, vid, at, eps, acc):
    # the nested form of a history entry that the app reads: its day, parent, episode and season
    season, e = (eps[vid][1], eps[vid][2]) if vid in eps else ({'id': 0, 'number': 0}, {'id': vid, 'number': 0})
    return {'date': datetime.fromtimestamp(at, timezone.utc).strftime('%Y-%m-%dT00:00:00Z'),
            'parent': {'id': v['id'], 'title': v['title'], 'contentType': vtype(v)},
            'episode': {'id': vid, 'number': e['number']}, 'season': {'id': season['id'], 'number': season['number']},
            'position': acc['progress'].get(vid, {}).get('position', 0) / 1000, 'duration': e.get('duration', v.get('duration', 20))}

@route('DELETE', r'cms/content_experience/history/', 204)
def delete_history(ctx):
    acc = need(ctx)
    eid = ctx['q'].get('episodeId')
    acc['history'] = {k: v for k, v in acc['history'].items() if eid and str(k) != eid}

@route('GET', r'cms/content_experience/popular_content/')
def popular(ctx):
    return page([line_item(v, ctx['base']) for v in sorted(all_videos().values(), key=lambda v: -v['rating'])], ctx['q'])

@route('GET', r'cms/content_experience/watches/')
def watches(ctx):
    ids = re.findall(r'\d+', ctx['q'].get('episode_id', ''))
    prog = ctx['acc']['progress'] if ctx['acc'] else {}
    return [{'episodeId': int(i), 'progressPercent': prog.get(int(i), {}).get('percent', 0)} for i in ids]

@route('GET', r'cms/content_experience/watch_context/(\d+)/context/')
def watch_context(ctx, vid):
    p = (ctx['acc'] or {}).get('progress', {}).get(int(vid), {})
    return {'playName': 'Продолжить' if p else 'Смотреть', 'playContext': 'continue' if p else 'start', 'videoPublishDate': now_iso(), 'videoPublished': True,
            'percentage': p.get('percent', 0)}

@route('GET', r'playback-options/(\w+)/(\d+)/')
def playback_options(ctx, kind, vid):
    return playback(kind, int(vid), ctx['base'], acc=ctx['acc'])

@route('GET', r'playback-options/episode/(\d+)/next/')
def next_episode(ctx, eid):
    ids = sorted(episodes())
    later = [i for i in ids if i > int(eid) and episodes()[i][0] is episodes()[int(eid)][0]] if int(eid) in ids else []
    if not later:
        raise ApiError(404, 'No next episode')
    return playback('episode', later[0], ctx['base'])

@route('GET', r'playback-options/download/(\w+)/(\d+)/')
def download_options(ctx, kind, vid):
    acc = need(ctx)
    out = playback(kind, int(vid), ctx['base'], download=True)
    if not out['episode']:   # a movie downloads as its own single episode: the app keeps its content id and title
        v = all_videos()[int(vid)]
        out['episode'] = {'id': v['id'], 'title': v['title'], 'duration': out['video']['duration'],
                          'content': {'id': v['id'], 'title': v['title']}}
    out['download'] = new_download(ctx, acc, int(vid))   # the download the server records for this device
    return out

def new_download(ctx, acc, vid):
    d = {'id': max([d['id'] for d in acc['downloads'].values()] + [0]) + 1, 'contentId': vid, 'episodeId': vid,
         'accountId': acc['id'], 'deviceHash': ctx['q'].get('deviceId', ''), 'licenseType': 'SVOD', 'rightsholderId': 1,
         'isUsage': False, 'createdAt': now_iso(), 'updatedAt': now_iso(),
         'expiration': (datetime.now(timezone.utc) + timedelta(days=30)).strftime('%Y-%m-%dT%H:%M:%SZ')}
    acc['downloads'][d['id']] = d
    return d

@route('PUT', r'playback-options/download-consume/(\d+)')
def consume(ctx, vid):
    acc = need(ctx)
    d = acc['downloads'].setdefault(int(vid), {'id': len(acc['downloads']) + 1, 'contentId': int(vid), 'episodeId': int(vid),
                                               'accountId': acc['id'], 'deviceHash': ctx['q'].get('deviceId', ''),
                                               'licenseType': 'SVOD', 'rightsholderId': 1, 'createdAt': now_iso()})
    d.update(isUsage=True, expiration=ctx['body'].get('consumeDate') or now_iso(), updatedAt=now_iso())
    return d

@route('GET', r'download/api/downloads/device/')
def downloads(ctx):
    return list(need(ctx)['downloads'].values())

@route('DELETE', r'download/api/downloads/download/(\d+)/', 204)
def delete_download(ctx, did):
    acc = need(ctx)
    acc['downloads'] = {k: d for k, d in acc['downloads'].items() if d['id'] != int(did)}

@route('(GET|PUT)', r'player-manager/config/')
def player_config(ctx, method):
    acc = need(ctx)
    if method == 'PUT':
        acc['player'] = ctx['body']
        ctx['status'] = 204
        return None
    return acc['player']


# live TV: the channels of the data file, each airing its programmes back to back from the hour
def channel_json(ch, base):
    start = datetime.now(timezone.utc).replace(minute=0, second=0, microsecond=0)
    shows = []
    for b in ch['broadcasts']:
        end = start + timedelta(minutes=b['minutes'])
        shows.append({'id': b['id'], 'title': b['title'], 'description': b['description'], 'thumbnail': image('b%d' % b['id'], base),
                      'startTime': start.strftime('%Y-%m-%dT%H:%M:%SZ'), 'endTime': end.strftime('%Y-%m-%dT%H:%M:%SZ'),
                      'seasonNumber': 0, 'episodeNumber': 0})
        start = end
    return {'id': ch['id'], 'type': 'channel', 'title': ch['title'], 'description': ch['description'], 'slug': ch['slug'],
            'group': ch['group'], 'logo': image('ch%d' % ch['id'], base), 'smallLogo': image('ch%d' % ch['id'], base),
            'noTrimLogo': image('ch%d' % ch['id'], base), 'current': shows[0], 'broadcasts': shows}

@route('GET', r'cms/v2/tv/channels/')
def channels(ctx):
    return [channel_json(ch, ctx['base']) for ch in CAT.get('channels', [])]

@route('GET', r'cms/v2/tv/channels/(\d+)/')
def channel(ctx, cid):
    for ch in CAT.get('channels', []):
        if ch['id'] == int(cid):
            return channel_json(ch, ctx['base'])
    raise ApiError(404, 'Channel not found')


# billing: nothing is ever paid
@route('GET', r'billing/v2/products/partner/[\w-]+/|billing/options/')
def products(ctx):
    # The subscriptions on offer (never bought: billing answers unpaid), by buy_type when asked.
    kind = ctx['q'].get('buy_type')
    # A product that names its content is offered only for that content (or where none is asked);
    # the partner's (HBO) product only where its content is asked.
    content = int(ctx['q'].get('content') or 0)
    tariffs = lambda p: [dict(t, url=ctx['base'] + 'gateway/v1/billing/tariffs/%d/' % t['id']) for t in p['tariffs']]
    return page([dict(p, purchased=False, tariffs=tariffs(p)) for p in CAT.get('products', [])
                 if (not kind or any(t['buy_type'] == kind for t in p['tariffs']))
                 and (content in p.get('content', [content]) if content or p.get('hbo') else True)], ctx['q'])

@route('POST', r'@stub/grant/(\d+)', 201)
def grant(ctx, tid):
    # Billing answers unpaid: only a test's own call records a paid purchase of a tariff for the caller's account.
    acc = need(ctx)
    prod, tariff = next((p, t) for p in CAT.get('products', []) for t in p['tariffs'] if t['id'] == int(tid))
    bought = acc.setdefault('purchases', [])
    bought.append({'id': 1000 + len(bought) + 1, 'tariff': dict(tariff, product={'id': prod['id'], 'title': prod['title']}),
                   'granted_till': '2099-01-01T00:00:00Z', 'created': now_iso(), 'modified': now_iso(),
                   'status': 'active', 'partner': 'obverix', 'type': 'purchase'})
    return bought[-1]

@route('GET', r'billing/visitor/purchases/')
def purchases(ctx):
    return ctx['acc'].get('purchases', []) if ctx['acc'] else []

@route('GET', r'billing/visitor/(?:purchases|access)/(\d+)/')
def purchase(ctx, pid):
    found = [p for p in (ctx['acc'] or {}).get('purchases', []) if p['id'] == int(pid)]
    if not found:
        raise ApiError(404, 'Not found')
    return found[0]

@route('GET', r'billing/payment/bankcard/|cms/premieres/\w+/')
def empty_list(ctx):
    return []

@route('GET', r'billing/catalogue/paywall/([\w-]+)/')
def paywall(ctx, slug):
    return {'id': 1, 'slug': slug, 'title': 'Подписка', 'text': '', 'sub_text': '', 'tariffs': [], 'assets': {}}

# card payment (the Payture page's stand-in): basket, checkout, a card page, and orders that stay unpaid
ORDERS = {}        # order id -> order
PAY = {'paid': False}   # billing answers unpaid; only a test's own call switches the card page to paying

@route('POST', r'@stub/pay/(on|off)')
def pay_switch(ctx, state):
    PAY['paid'] = state == 'on'
    return PAY

@route('GET', r'billing/tariffs/(\d+)/')
def tariff(ctx, tid):
    found = [t for p in CAT.get('products', []) for t in p['tariffs'] if t['id'] == int(tid)]
    if not found:
        raise ApiError(404, 'Not found')
    return found[0]

@route('POST', r'billing/basket/add-product/', 201)
def basket_add(ctx):
    return {'id': len(ORDERS) + 1, 'status': 'Open', 'url': ctx['body'].get('url', ''), 'currency': 'RUB'}

@route('POST', r'billing/checkout/', 201)
def checkout(ctx):
    pk = len(ORDERS) + 1
    ORDERS[pk] = {'pk': pk, 'number': pk, 'basket': ctx['body'].get('basket', ''), 'currency': 'RUB', 'status': 'open',
                  'payment_url': ctx['base'] + 'payture/pay/%d' % pk}
    return ORDERS[pk]

@route('GET', r'billing/orders/(\d+)/')
def order(ctx, pk):
    if int(pk) not in ORDERS:
        raise ApiError(404, 'Not found')
    return ORDERS[int(pk)]

CARD_PAGE = '''<!doctype html><html><head><meta name="viewport" content="width=device-width"></head><body>
<form id="f"><input name="card" placeholder="Card number" inputmode="numeric"><input name="exp" placeholder="MM/YY">
<input name="cvc" placeholder="CVC" inputmode="numeric"><button>Pay</button></form>
<script>
document.getElementById('f').onsubmit = function (e) {
  e.preventDefault();
  fetch(location.pathname, {method: 'POST', headers: {'Content-Type': 'application/json'}, body: JSON.stringify({card: this.card.value})})
    .then(function (r) { return r.json(); }).then(function (m) { window.postMessage(m, '*'); });
};
window.postMessage({type: 'RESIZE', height: document.body.scrollHeight}, '*');
</script></body></html>'''

@route('GET', r'@payture/pay/(\d+)')
def card_page(ctx, pk):
    ctx['kind'] = 'text/html'
    return CARD_PAGE.encode()

@route('POST', r'@payture/pay/(\d+)')
def card_pay(ctx, pk):
    # The form takes the card; the order itself is declined (billing answers unpaid), which the app reads from
    # the order's status.
    if int(pk) not in ORDERS:
        raise ApiError(404, 'Not found')
    ORDERS[int(pk)]['status'] = 'paid' if PAY['paid'] else 'FAIL'
    return {'type': 'PAY_SUCCESS', 'is_trial': False}

@route('GET', r'billing/(?:tariffs|visitor/purchases|visitor/access|orders)/(\w+)/|cms/products/products/(\d+)/')
def not_found(ctx, *ids):
    raise ApiError(404, 'Not found')

@route('POST', r'billing/voucher/apply/|billing/google_play/purchase/|'
               r'billing/visitor/products/\d+/upgrade-to-full-cost/')
def billing_refused(ctx):
    raise ApiError(400, 'Payments are not available', reason='billingUnreachable')

@route('GET', r'billing/partner/wbd/activation/')
def hbo(ctx):
    # The partner asks for activation once an order is paid (only under a test's own switch, see PAY).
    HBO_ASKED.append(ctx['base'])
    paid = any(o['status'] == 'paid' for o in ORDERS.values())
    return {'activation_url': ctx['base'] + 'wbd/activate/' if paid else '', 'need_user_activation': paid}

HBO_ASKED = []   # the activation requests that reached the server, for tests

@route('GET', r'@stub/hbo-asked/')
def hbo_asked(ctx):
    return {'count': len(HBO_ASKED)}

@route('GET', r'get-ip/')
def get_ip(ctx):
    return {'ip': ctx['ip']}

@route('GET', r'cms/content/availability/')
def availability(ctx):
    return {'kino1Tv': False, 'paramountPlus': False, 'kids': True,
            'hboMax': any(v.get('hboMax') for v in all_videos().values()), 'trailers': TRAILERS['on'], 'dazn': True,
            'series': True, 'movies': True, 'collections': True, 'tv': True}

@route('GET', r'cms/assets/dummy/')
def dummy(ctx):
    return {k: image('dummy-' + k, ctx['base']) for k in ('poster', 'background', 'avatar')}

@route('GET', r'cms/onboarding/')
def onboarding(ctx):
    return [dict(o, assets={'image': image('onboarding%d' % o['id'], ctx['base'])}) for o in CAT['onboarding']]

@route('GET', r'cms/tech_pages/faq/')
def faq(ctx):
    return {'results': [{'id': 1, 'groups': CAT['faq']}]}

@route('GET', r'cms/tech_pages/tech_contact/')
def contacts(ctx):
    return CAT['contacts']

@route('GET', r'cms/tech_pages/legal/(\d+)/')
def legal(ctx, lid):
    return dict(CAT['legal'], id=int(lid))

@route('GET', r'cms/metadata/mediascope/availability/')
def mediascope(ctx):
    return {'available': False}

@route('GET', r'cms/products/products_episodes/')
def product_episodes(ctx):
    # The titles that each product gives access to (the catalogue product's content list).
    prods, vids = {str(p['id']): p for p in CAT.get('products', [])}, all_videos()
    return {i: [{'id': v, 'title': vids[v]['title'], 'slug': vids[v]['slug'], 'type': vtype(vids[v]), 'seasons': [],
                 'assets': assets(vids[v], ctx['base'])} for v in prods.get(i, {}).get('content', []) if v in vids]
            for i in ctx['q'].get('external_ids', '').split(',') if i}

@route('POST', r'event-manager/v8/events')
def events(ctx):
    return {'events': []}

STATS = {'n': 0, 'events': []}

@route('GET', r'@v2/event/')
def stat_event(ctx):
    STATS['n'] += 1
    STATS['events'].append(ctx['q'])
    h = lambda s: ctx['q'].get(s) or uuid.uuid4().hex
    return {'hash_long': h('hash_long'), 'hash_sess': h('hash_sess'), 'hash_view': uuid.uuid4().hex,
            'hash_long_maxage': 31536000, 'hash_sess_maxage': 1800, 'hash_view_maxage': 1800}

@route('GET', r'@v2/events/')
def stat_events(ctx):
    return {'count': STATS['n'], 'events': STATS['events']}

TOGGLES = {}       # toggle name -> enabled, set through the admin API
VARIANTS = {}      # toggle name -> the variant that the switch's JSON body gave it, enabled; else disabled

@route('POST', r'@api/admin/features/([\w.-]+)/toggle/(on|off)')
def toggle_switch(ctx, name, state):
    TOGGLES[name] = state == 'on'
    given = ctx['body'].get('variant')
    VARIANTS[name] = dict(given, enabled=True) if given else {'name': 'disabled', 'enabled': False}
    return {'name': name, 'enabled': TOGGLES[name], 'variant': VARIANTS[name]}

@route('GET', r'@api/frontend/?')
def toggles(ctx):
    # The frontend API lists only the toggles that are on for the caller.
    return {'toggles': [{'name': n, 'enabled': True, 'impressionData': False, 'variant': VARIANTS[n]}
                        for n, on in TOGGLES.items() if on]}

@route('GET', r'@api/client/features/?')
def features(ctx):
    return {'version': 1, 'features': []}

@route('POST', r'@(?:api/frontend/)?client/metrics/?')
def metrics(ctx):
    return {}

TICKETS = []

@route('POST', r'@api/create/ticket/')
def ticket(ctx):
    message = re.search(rb'name="message".*?\r\n\r\n(.*?)\r\n--', ctx['raw'], re.S)
    if not message or not message.group(1).strip():   # the help desk takes no ticket without a message
        raise ApiError(400, 'The message field is required.')
    TICKETS.append(ctx['raw'][:2000])
    return {'status': 'success', 'ticket_id': len(TICKETS)}


class Handler(BaseHTTPRequestHandler):
    protocol_version = 'HTTP/1.1'

    def do_any(self):
        parts = urlsplit(self.path)
        qs = parse_qs(parts.query.encode('latin-1').decode('utf-8', 'replace'))
        raw = self.rfile.read(int(self.headers.get('Content-Length') or 0))
        if parts.path.startswith('/media/'):
            return self.media(parts.path)
        path = parts.path.lstrip('/')
        gateway = path.startswith('gateway/v1/')
        path = path[len('gateway/v1/'):] if gateway else '@' + path
        try:
            body = json.loads(raw) if raw and 'json' in (self.headers.get('Content-Type') or '') else {}
        except ValueError:
            body = {}
        base = 'http://%s/' % (self.headers.get('Host') or '127.0.0.1')
        ctx = {'q': {k: v[-1] for k, v in qs.items()}, 'qs': qs, 'body': body if isinstance(body, dict) else {}, 'raw': raw,
               'base': base, 'ip': self.client_address[0], 'acc': None, 'profile': None, 'status': 200}
        claims = read_jwt((self.headers.get('Authorization') or '')[7:])
        with LOCK:
            if claims and claims['accountId'] in ACCOUNTS:
                ctx['acc'] = ACCOUNTS[claims['accountId']]
                ctx['profile'] = next((p for p in ctx['acc']['profiles'] if p['userId'] == claims['userId']), ctx['acc']['profiles'][0])
                SEEN.setdefault(claims['accountId'], []).append([path, claims['iat'], claims['userId']])
            for method, pattern, fn, status in ROUTES:
                m = pattern.match(path)
                if m and re.fullmatch(method, self.command):
                    args = ([self.command] if '|' in method else []) + [a for a in m.groups() if a is not None]
                    ctx['status'] = status
                    try:
                        result = fn(ctx, *args)
                    except ApiError as e:
                        return self.send(e.code, e.body)
                    return self.send(ctx['status'], result, ctx.get('kind', 'application/json'))
        self.send(404, {'code': 404, 'message': 'Not found: %s %s' % (self.command, parts.path), 'details': None})

    do_GET = do_POST = do_PUT = do_PATCH = do_DELETE = do_any

    def media(self, path):
        m = re.match(r'/media/img/([\w.-]+)/', path)
        if m:
            return self.send(200, png(m.group(1)), 'image/png')
        m = re.match(r'/media/dash/(\d+)/(manifest\.mpd|init\.mp4|seg-(\d+)\.m4s)$', path)
        vid = int(m.group(1)) if m else 0
        vids, eps, chans = all_videos(), episodes(), channels_by_id()
        seconds = vids[vid].get('duration', 20) if vid in vids else eps[vid][2]['duration'] if vid in eps else \
            stream_seconds(chans[vid]) if vid in chans else \
            20 if any(t['id'] == vid for t in CAT.get('trailers', [])) else 0  # a trailer plays 20 s, as playback() says
        if not seconds:
            return self.send(404, {'code': 404, 'message': 'No such media'})
        if m.group(2) == 'manifest.mpd':
            return self.send(200, manifest(seconds).encode(), 'application/dash+xml')
        if m.group(2) == 'init.mp4':
            return self.send(200, init_segment(), 'video/mp4')
        if int(m.group(3)) * SEG_MS >= seconds * 1000:
            return self.send(404, {'code': 404, 'message': 'No such segment'})
        self.send(200, media_segment(vid, int(m.group(3))), 'video/iso.segment')

    def send(self, status, payload, kind='application/json'):
        data = payload if isinstance(payload, bytes) else b'' if payload is None or status == 204 else \
            json.dumps(payload, ensure_ascii=False).encode()
        self.send_response(status)
        if data:
            self.send_header('Content-Type', kind + ('; charset=utf-8' if 'json' in kind else ''))
        self.send_header('Content-Length', str(len(data)))
        self.end_headers()
        self.wfile.write(data)


if __name__ == '__main__':
    ap = argparse.ArgumentParser(description='Stub API server for the app')
    ap.add_argument('--port', type=int, default=8080)
    ap.add_argument('--host', default='127.0.0.1')
    ap.add_argument('--otp', help='answer every SMS code with this value instead of a random one')
    opts = ap.parse_args()
    FIXED_OTP = opts.otp
    print('Stub API on http://%s:%d/ (app setting: -Dbelroro.host=http://%s:%d/)' % (opts.host, opts.port, opts.host, opts.port), flush=True)
    ThreadingHTTPServer((opts.host, opts.port), Handler).serve_forever()
